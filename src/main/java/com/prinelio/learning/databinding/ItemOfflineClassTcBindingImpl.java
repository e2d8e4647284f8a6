/*
 * Binds an OfflineClassModel to one list row, copying its index, start and end times, attendance
 * count, user name and course title into text views. The constructors map the inflated view tree
 * into an array, take the row's views from it and mark everything dirty. setOfflineClass stores
 * the model and sets a dirty bit, and executeBindings later reads and clears the bits and writes
 * the texts. mDirtyFlags is the shared state, guarded by synchronizing on the binding, and both
 * time strings pass through DateFormatters before display.
 */
package com.prinelio.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

import util.DateFormatters;

public class ItemOfflineClassTcBindingImpl extends ItemOfflineClassTcBinding {

    /**
     * There are no included layouts, so this stays null and mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, and each is mapped to
        // its slot in the bindings array: slots 7 to 11 come from here and slots 0 to 6 from the
        // layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvTeacher, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tvClassTime, 10);
        sViewsWithIds.put(R.id.tvClassOver, 11);
    }
    // views
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvAttendanceCount;
    @NonNull
    public final TextView tvEndTime;

    public ItemOfflineClassTcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots because the highest index used is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemOfflineClassTcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers left on the views once they have been
        // resolved.
        this.itemLayout.setTag(null);
        this.tvIndex = (TextView) bindings[1];
        this.tvIndex.setTag(null);
        this.tvStartTime = (TextView) bindings[4];
        this.tvStartTime.setTag(null);
        this.tvAttendanceCount = (TextView) bindings[5];
        this.tvAttendanceCount.setTag(null);
        this.tvEndTime = (TextView) bindings[6];
        this.tvEndTime.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first bind, so the views are written even before any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces the all-ones start value, so
                // afterwards only this request is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a model change or a full invalidate, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // generated BR id of the bound variable
        if (24 == variableId) {
            // The cast throws ClassCastException if another type is passed for this id; null is
            // accepted and clears the row's texts.
            setOfflineClass((com.prinelio.learning.model.teacher.OfflineClassModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfflineClass(@Nullable com.prinelio.learning.model.teacher.OfflineClassModel Model) {
        this.mOfflineClass = Model;
        synchronized(this) {
            // OR-ing the bit in keeps a pending 0x2 full invalidate from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // The flags are copied and cleared under the lock, so a setter called while views are
            // being written sets fresh bits and schedules another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every text in this pass comes from the same
        // model even if the field is replaced meanwhile.
        com.prinelio.learning.model.teacher.OfflineClassModel offlineClass = mOfflineClass;
        java.lang.String offlineClassCourseClosedTime = null;
        java.lang.String offlineClassUserName = null;
        java.lang.String offlineClassAttendanceCountStr = null;
        java.lang.String offlineClassIndexStr = null;
        java.lang.String offlineClassOfflineCourseTitle = null;
        java.lang.String offlineClassCourseStartTime = null;

        // Mask 0x3 covers both the model bit and the full-invalidate bit, so either one triggers
        // the reads. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the row is
        // bound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all six strings stay null and the views are set with null.
                if (offlineClass != null) {
                    // read offlineClass.userName
                    offlineClassUserName = offlineClass.getUserName();
                    // read offlineClass.offlineCourseTitle
                    offlineClassOfflineCourseTitle = offlineClass.getOfflineCourseTitle();
                    // read offlineClass.attendanceCountStr
                    offlineClassAttendanceCountStr = offlineClass.getAttendanceCountStr();
                    // read offlineClass.indexStr
                    offlineClassIndexStr = offlineClass.getIndexStr();
                    // read offlineClass.courseStartTime
                    offlineClassCourseStartTime = offlineClass.getCourseStartTime();
                    // read offlineClass.courseClosedTime
                    offlineClassCourseClosedTime = offlineClass.getCourseClosedTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, offlineClassIndexStr);
            // The raw start-time string goes through DateFormatters before display, while the
            // index and count strings are shown as given.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, DateFormatters.INSTANCE.format(offlineClassCourseStartTime));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendanceCount, offlineClassAttendanceCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, DateFormatters.INSTANCE.format(offlineClassCourseClosedTime));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, offlineClassUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, offlineClassOfflineCourseTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offlineClass
        flag 1 (0x2L): null
    flag mapping end*/
}
