/*
 * Concrete binding for header_class_report. The constructor maps the layout into 25 slots, hands
 * eighteen of them to the parent, keeps seven more as bound views of its own and marks everything
 * dirty. setClassReport stores the model, sets bit 0x1, notifies listeners of property 19 and asks
 * for a rebind. executeBindings then copies and clears the flags, reads each needed getter once,
 * formats the four dates with DateUtils, derives two visibilities from isArrive and writes all
 * texts and visibilities in one pass. Bit 0x2, set by invalidateAll, forces the same pass with
 * whatever model is held.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

import app.common2.DateUtils;

public class HeaderClassReportBindingImpl extends HeaderClassReportBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get slots 12 to 24. Slots 0 to 11 have no entry here; the constructor
        // still reads them by index and clears each one's tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 12);
        sViewsWithIds.put(R.id.rvFlow, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.tvClassTime, 15);
        sViewsWithIds.put(R.id.tvClassOver, 16);
        // Ids tv and tv2 fill the parent's tvFirst and tvSecond; the entry for barrage below fills
        // barrageView.
        sViewsWithIds.put(R.id.tv, 17);
        sViewsWithIds.put(R.id.tv2, 18);
        sViewsWithIds.put(R.id.llBarrage, 19);
        sViewsWithIds.put(R.id.barrage, 20);
        sViewsWithIds.put(R.id.llQuestionCard, 21);
        sViewsWithIds.put(R.id.rollCall, 22);
        sViewsWithIds.put(R.id.llRollCall, 23);
        sViewsWithIds.put(R.id.tvCourseWareCount, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slots 10, 11, 2, 3 and 9 hold the text views that executeBindings fills with question count,
     * roll-call count, start time, closed time and barrage count.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Image whose visibility always follows rlEmpty's.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView9;

    public HeaderClassReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot used, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public HeaderClassReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared on the root and on exactly the eleven views that executeBindings writes
        // to, slots 1 to 11.
        this.llInteractive.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlEmpty.setTag(null);
        this.tvArriveTime.setTag(null);
        this.tvLeaveTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x2. That bit still passes
        // the 0x3 test in executeBindings, so the first pass writes every view even before any
        // report is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which is harmless because executeBindings
                // treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, so this stays true from construction until the first
        // executeBindings pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setClassReport passes to notifyPropertyChanged; any other id
        // returns false and nothing is stored.
        if (19 == variableId) {
            setClassReport((com.prinelio.learning.model.mixteaching.ClassReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassReport(@Nullable com.prinelio.learning.model.mixteaching.ClassReportModel ClassReport) {
        // The field is written before the flag, so the rebind requested below sees the new model.
        // A null report is allowed: executeBindings then keeps every value at its default, with
        // isArrive 0.
        this.classReport = ClassReport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after leaving the lock, so the pass uses whichever report is set at this moment.
        com.prinelio.learning.model.mixteaching.ClassReportModel classReport = this.classReport;
        boolean classReportIsArrive1 = false;
        boolean classReportIsArrive0 = false;
        java.lang.String classReportBarrageCountStr = null;
        int classReportIsArriveRlEmptyAndroidViewViewGONE = 0;
        java.lang.String rollCallCountStr = null;
        int classReportIsArriveLlInteractiveAndroidViewViewGONEClassReportIsArriveRlEmptyAndroidViewViewVISIBLE = 0;
        java.lang.String classReportCourseArriveTimeJavaUtilDateFormateTime = null;
        java.lang.String classReportCourseClosedTimeJavaUtilDateFormateDateTimeLong = null;
        java.lang.String classReportCourseStartTimeJavaUtilDateFormateDateTimeLong = null;
        java.lang.String classReportCourseLeaveTimeJavaUtilDateFormateTime = null;
        java.lang.String classReportOfflineCourseTitle = null;
        java.util.Date classReportCourseLeaveTime = null;
        int classReportIsArrive = 0;
        java.util.Date classReportCourseClosedTime = null;
        java.util.Date classReportCourseStartTime = null;
        java.util.Date classReportCourseArriveTime = null;
        java.lang.String classReportQuestionCountStr = null;

        // 0x3 covers both triggers, a new report (0x1) and invalidateAll (0x2). With neither bit
        // set, the method changes no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null report every local keeps its default: strings and dates stay null
                // and isArrive stays 0, which leads to the not-arrived visibilities.
                if (classReport != null) {
                    // read classReport.rollCallCountStr
                    rollCallCountStr = classReport.getRollCallCountStr();
                    // read classReport.courseLeaveTime
                    classReportCourseLeaveTime = classReport.getCourseLeaveTime();
                    // read classReport.isArrive
                    classReportIsArrive = classReport.isArrive();
                    // read classReport.courseClosedTime
                    classReportCourseClosedTime = classReport.getCourseClosedTime();
                    // read classReport.barrageCountStr
                    classReportBarrageCountStr = classReport.getBarrageCountStr();
                    // read classReport.questionCountStr
                    classReportQuestionCountStr = classReport.getQuestionCountStr();
                    // read classReport.courseArriveTime
                    classReportCourseArriveTime = classReport.getCourseArriveTime();
                    // read classReport.offlineCourseTitle
                    classReportOfflineCourseTitle = classReport.getOfflineCourseTitle();
                    // read classReport.courseStartTime
                    classReportCourseStartTime = classReport.getCourseStartTime();
                }


                // read DateUtils.INSTANCE.formatTime(classReport.courseLeaveTime)
                classReportCourseLeaveTimeJavaUtilDateFormateTime = DateUtils.INSTANCE.formatTime(classReportCourseLeaveTime);
                // read ClassReport.isArrive == 1
                classReportIsArrive1 = (classReportIsArrive) == (1);
                // read ClassReport.isArrive != 0
                classReportIsArrive0 = (classReportIsArrive) != (0);
                // read DateUtils.INSTANCE.formatDateTimeLong(classReport.courseClosedTime)
                classReportCourseClosedTimeJavaUtilDateFormateDateTimeLong = DateUtils.INSTANCE.formatDateTimeLong(classReportCourseClosedTime);
                // read DateUtils.INSTANCE.formatTime(classReport.courseArriveTime)
                classReportCourseArriveTimeJavaUtilDateFormateTime = DateUtils.INSTANCE.formatTime(classReportCourseArriveTime);
                // read DateUtils.INSTANCE.formatDateTimeLong(classReport.courseStartTime)
                classReportCourseStartTimeJavaUtilDateFormateDateTimeLong = DateUtils.INSTANCE.formatDateTimeLong(classReportCourseStartTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(classReportIsArrive1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(classReportIsArrive0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ClassReport.isArrive != 0 ? View.GONE : View.VISIBLE
                classReportIsArriveRlEmptyAndroidViewViewGONE = ((classReportIsArrive0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ClassReport.isArrive == 1 ? View.VISIBLE : View.GONE
                classReportIsArriveLlInteractiveAndroidViewViewGONEClassReportIsArriveRlEmptyAndroidViewViewVISIBLE = ((classReportIsArrive1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Worked cases: isArrive 1 shows llInteractive and hides rlEmpty and mboundView6. isArrive
        // 0 hides llInteractive and shows the other two. Any other value, say 2, fails the == 1
        // test and passes the != 0 test, so all three are hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llInteractive.setVisibility(classReportIsArriveLlInteractiveAndroidViewViewGONEClassReportIsArriveRlEmptyAndroidViewViewVISIBLE);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so repeated passes with an unchanged report do not reset these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, classReportQuestionCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, rollCallCountStr);
            // Start and closed times are formatted with DateUtils.formatDateTimeLong, while the
            // arrive and leave times below use formatTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, classReportCourseStartTimeJavaUtilDateFormateDateTimeLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, classReportCourseClosedTimeJavaUtilDateFormateDateTimeLong);
            // mboundView6 and rlEmpty take the same value, isArrive != 0 ? GONE : VISIBLE, so they
            // always show or hide together.
            this.mboundView6.setVisibility(classReportIsArriveRlEmptyAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, classReportBarrageCountStr);
            this.rlEmpty.setVisibility(classReportIsArriveRlEmptyAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArriveTime, classReportCourseArriveTimeJavaUtilDateFormateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaveTime, classReportCourseLeaveTimeJavaUtilDateFormateTime);
            // The title is set as read, with no formatting; a null report passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, classReportOfflineCourseTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classReport
        flag 1 (0x2L): null
        flag 2 (0x4L): classReport.isArrive != 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): classReport.isArrive != 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): classReport.isArrive == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): classReport.isArrive == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
