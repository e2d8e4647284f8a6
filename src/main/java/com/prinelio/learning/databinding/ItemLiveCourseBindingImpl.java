/*
 * Binds a MyCourseModel to item_live_course, writing its name to gradeView and its live time to a
 * third text view. setCourse stores the model, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes the bits and clears them under the
 * object's lock, and writes text only if either bit was set. The lock guards mDirtyFlags, which
 * both the setters and the binding pass change.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLiveCourseBindingImpl extends ItemLiveCourseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemLiveCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root, 1 the grade text and 2 the live-time text.
        // With no includes and no id map, all three are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemLiveCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Clears the tags mapBindings matched, which frees the views' tags for other use.
        this.mboundView2.setTag(null);
        this.gradeLayout.setTag(null);
        this.gradeView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x2, and the
        // first pass writes both texts, null if no course is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 18 is accepted and passed on to setCourse; any other id returns false.
        if (18 == variableId) {
            setCourse((com.prinelio.learning.model.teacher.MyCourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.prinelio.learning.model.teacher.MyCourseModel Item) {
        this.mCourse = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 18 that setVariable accepts, then schedules a rebind
        // instead of binding at once, so several sets before the next frame share one pass.
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseLiveTime = null;
        java.lang.String courseName = null;
        com.prinelio.learning.model.teacher.MyCourseModel course = mCourse;

        // Mask 0x3 covers the course bit and the invalidate bit. For example, flags 0x1 after
        // setCourse give 0x1 & 0x3 = 1, so both getters run; a null course leaves both strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (course != null) {
                    // read course.liveTime
                    courseLiveTime = course.getLiveTime();
                    // read course.name
                    courseName = course.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written in the same pass, so changing the course rewrites the live
            // time and the name together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseLiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeView, courseName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
