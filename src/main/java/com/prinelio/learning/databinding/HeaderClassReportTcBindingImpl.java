/*
 * Fills a teacher's class report header from a ClassReportModel and an Integer class status. Each
 * setter stores its value, sets a dirty bit (0x1 for the report, 0x2 for the status) and requests
 * a rebind; invalidateAll sets 0x4 instead. executeBindings later takes and clears those bits
 * under the object's lock and redraws only the views tied to the dirty inputs. The report supplies
 * every text and decides whether the empty layout shows, while the status only switches which
 * views are visible. Views come from a bindings array, split between the superclass constructor
 * and this class's own fields.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.ClassReportModel;

public class HeaderClassReportTcBindingImpl extends HeaderClassReportTcBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 16 are absent here and
        // are filled from views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ba, 23);
        sViewsWithIds.put(R.id.barrage, 28);
        sViewsWithIds.put(R.id.tvType, 17);
        sViewsWithIds.put(R.id.tvTeacher, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.r, 25);
        sViewsWithIds.put(R.id.rollCall, 30);
        sViewsWithIds.put(R.id.tvClassTime, 20);
        sViewsWithIds.put(R.id.tvClassOver, 21);
        sViewsWithIds.put(R.id.llCase, 22);
        sViewsWithIds.put(R.id.llAttendance, 24);
        sViewsWithIds.put(R.id.llInteractive, 26);
        sViewsWithIds.put(R.id.llBarrage, 27);
        sViewsWithIds.put(R.id.llQuestionCard, 29);
        sViewsWithIds.put(R.id.llRollCall, 31);
        sViewsWithIds.put(R.id.tvWareCount, 32);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvAttendanceRate;
    /**
     * Visible only when the status is not 0, like ivSituation.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvBarrageCount;
    @NonNull
    public final android.widget.TextView tvQuestionCount;
    @NonNull
    public final android.widget.TextView tvRollCallCount;
    @NonNull
    public final android.widget.TextView tvCourseStartTime;
    @NonNull
    public final android.widget.TextView tvCourseClosedTime;
    @NonNull
    public final android.widget.TextView tvUserCount;
    @NonNull
    public final android.widget.TextView tvAttendanceCount;
    /**
     * Shown together with llClass only when the status is 0.
     */
    @NonNull
    public final android.widget.LinearLayout llDetail;

    /**
     * Builds a bindings array of 33 slots, enough for slot 32, the highest one used in
     * sViewsWithIds, then hands it to the array constructor.
     */
    public HeaderClassReportTcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the superclass constructor expects, in that constructor's
     * parameter order, so a view of another type at a slot fails here with ClassCastException. The
     * 0 passed on is the count of observable local fields, which fits onFieldChange reporting no
     * change for any field.
     */
    public HeaderClassReportTcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[25]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tag each bound view carried for mapBindings.
        this.ivSituation.setTag(null);
        this.llClass.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llDetail = (android.widget.LinearLayout) bindings[10];
        this.llDetail.setTag(null);
        this.tvAttendanceRate = (android.widget.TextView) bindings[11];
        this.tvAttendanceRate.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[12];
        this.ivIcon.setTag(null);
        this.tvBarrageCount = (android.widget.TextView) bindings[14];
        this.tvBarrageCount.setTag(null);
        this.tvQuestionCount = (android.widget.TextView) bindings[15];
        this.tvQuestionCount.setTag(null);
        this.tvRollCallCount = (android.widget.TextView) bindings[16];
        this.tvRollCallCount.setTag(null);
        this.tvCourseStartTime = (android.widget.TextView) bindings[4];
        this.tvCourseStartTime.setTag(null);
        this.tvCourseClosedTime = (android.widget.TextView) bindings[5];
        this.tvCourseClosedTime.setTag(null);
        this.tvUserCount = (android.widget.TextView) bindings[7];
        this.tvUserCount.setTag(null);
        this.tvAttendanceCount = (android.widget.TextView) bindings[9];
        this.tvAttendanceCount.setTag(null);
        this.rlEmpty.setTag(null);
        this.tvClass.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // setter runs.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. 0x4 alone stands for all inputs because both
     * masks tested in executeBindings, 0x5 and 0x6, include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings resets the field to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 23 is the class report and 9 the status, the same ids passed to
     * notifyPropertyChanged. Any other id changes nothing and returns false, which tells the
     * caller it was not handled. A value of the wrong type for a known id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setClassReport((ClassReportModel) variable);
        }
        else if (9 == variableId) {
            setClassStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1 under the lock, notifies listeners of property 23 and then
     * schedules a rebind.
     */
    @Override
    public void setClassReport(@Nullable ClassReportModel ClassReport) {
        this.classReport = ClassReport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Follows the same pattern as setClassReport with bit 0x2 and property 9. Null is accepted and
     * later unboxes as 0.
     */
    @Override
    public void setClassStatus(@Nullable Integer ClassStatus) {
        this.classStatus = ClassStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so setters called during this pass set fresh
     * bits for the next one. Derived bits from 0x8 up are ORed only into the local copy and decide
     * which values get computed below.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassReportModel classReport = this.classReport;
        Integer classStatus = this.classStatus;
        java.lang.String classReportRollCallCountStr = null;
        java.lang.String classReportBarrageCountStr = null;
        java.lang.String classReportCourseStartTime = null;
        java.lang.String classReportAttendanceCountStr = null;
        java.lang.String classReportCourseClosedTime = null;
        java.lang.String classReportAttendanceRateStr = null;
        java.lang.String classReportUserCountStr = null;
        java.lang.String classReportQuestionCountStr = null;
        java.lang.String classReportCourseTitle = null;
        java.lang.String classReportClassName = null;
        java.lang.String classReportName = null;
        Integer classReportBarrageCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxClassReportBarrageCount = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxClassReportRollCallCount = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxClassReportRollCallCount0x3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxClassReportQuestionCount = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxClassReportQuestionCountClassReportRollCallCount0x2 = false;
        int classReportQuestionCountClassReportRollCallCount0x2EmptyLayoutAndroidViewViewGONEEmptyL = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxClassStatus = false;
        int androidxDatabindingViewDataBindingSafeUnboxClassStatusInt0x1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxClassStatusInt0x0 = 0;

        // Runs when the report changed or everything was invalidated. With a null report every
        // string stays null, so the text views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {

                if (classReport != null) {
                    classReportRollCallCountStr = classReport.getRollCallCountStr();
                    classReportBarrageCount = classReport.getBarrageCount();
                    classReportAttendanceCountStr = classReport.getAttendanceCountStr();
                    classReportBarrageCountStr = classReport.getBarrageCountStr();
                    classReportName = classReport.getUserName();
                    classReportUserCountStr = classReport.getUserCountStr();
                    classReportCourseStartTime = classReport.getCourseStartTime();
                    classReportCourseClosedTime = classReport.getCourseClosedTime();
                    classReportClassName = classReport.getOfflineClassName();
                    classReportAttendanceRateStr = classReport.getAttendanceRateStr();
                    classReportQuestionCountStr = classReport.getQuestionCountStr();
                    classReportCourseTitle = classReport.getOfflineCourseTitle();
                }

                // safeUnbox turns a null count into 0, so a missing report or a missing barrage
                // count counts as no barrage. The result sets 0x40 when there was a barrage and
                // 0x20 when there was none.
                androidxDatabindingViewDataBindingSafeUnboxClassReportBarrageCount = androidx.databinding.ViewDataBinding.safeUnbox(classReportBarrageCount) > 0;

                if ((dirtyFlags & 0x5L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxClassReportBarrageCount) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null status unboxes to 0 and so takes the status 0 layout.
            androidxDatabindingViewDataBindingSafeUnboxClassStatus = androidx.databinding.ViewDataBinding.safeUnbox(classStatus) == 0;

            if ((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxClassStatus) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
            // status 0 shows the class layout and detail, any other status shows the icons
            androidxDatabindingViewDataBindingSafeUnboxClassStatusInt0x1 = androidxDatabindingViewDataBindingSafeUnboxClassStatus ? 0 : 8;
            // Visibility values are View.VISIBLE (0) and View.GONE (8). Status 0 gives 0 above for
            // llClass and llDetail and 8 here for ivSituation and ivIcon; status 2 gives the
            // reverse.
            androidxDatabindingViewDataBindingSafeUnboxClassStatusInt0x0 = androidxDatabindingViewDataBindingSafeUnboxClassStatus ? 8 : 0;
        }

        // roll calls are only looked at when there was no barrage
        if ((dirtyFlags & 0x20L) != 0) {
            // Reads the model again behind a null check, because this branch can run with a null
            // report.
            androidxDatabindingViewDataBindingSafeUnboxClassReportRollCallCount = androidx.databinding.ViewDataBinding.safeUnbox(classReport != null ? classReport.getRollCallCount() : null) > 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // True when there was a barrage or a roll call. False sets 0x80, the only bit that
                // lets the question count be read.
                androidxDatabindingViewDataBindingSafeUnboxClassReportRollCallCount0x3 = ((androidxDatabindingViewDataBindingSafeUnboxClassReportBarrageCount) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxClassReportRollCallCount));

                if ((dirtyFlags & 0x5L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxClassReportRollCallCount0x3) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // questions are only looked at when there was neither barrage nor roll call
        if ((dirtyFlags & 0x80L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxClassReportQuestionCount = androidx.databinding.ViewDataBinding.safeUnbox(classReport != null ? classReport.getQuestionCount() : null) > 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // True when any of the three counts is above 0. Example: barrage 0 and roll calls
                // 3 set 0x20, then 0x100, so questions are skipped and the result is true. All
                // three at 0, or a null report, give false.
                androidxDatabindingViewDataBindingSafeUnboxClassReportQuestionCountClassReportRollCallCount0x2 = ((androidxDatabindingViewDataBindingSafeUnboxClassReportRollCallCount0x3) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxClassReportQuestionCount));

                if ((dirtyFlags & 0x5L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxClassReportQuestionCountClassReportRollCallCount0x2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // the empty layout is hidden as soon as there was any interaction
                classReportQuestionCountClassReportRollCallCount0x2EmptyLayoutAndroidViewViewGONEEmptyL = ((androidxDatabindingViewDataBindingSafeUnboxClassReportQuestionCountClassReportRollCallCount0x2) ? (8) : (0));
        }
        // Only the status decides these four visibilities, so a report change alone leaves them as
        // they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivSituation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxClassStatusInt0x0);
            this.llClass.setVisibility(androidxDatabindingViewDataBindingSafeUnboxClassStatusInt0x1);
            this.llDetail.setVisibility(androidxDatabindingViewDataBindingSafeUnboxClassStatusInt0x1);
            this.ivIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxClassStatusInt0x0);
        }
        // All report texts and the empty layout's visibility are written together, so any report
        // change rewrites every one of them.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceRate, classReportAttendanceRateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarrageCount, classReportBarrageCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionCount, classReportQuestionCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRollCallCount, classReportRollCallCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseStartTime, classReportCourseStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseClosedTime, classReportCourseClosedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCount, classReportUserCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceCount, classReportAttendanceCountStr);
            this.rlEmpty.setVisibility(classReportQuestionCountClassReportRollCallCount0x2EmptyLayoutAndroidViewViewGONEEmptyL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, classReportClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, classReportName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, classReportCourseTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
