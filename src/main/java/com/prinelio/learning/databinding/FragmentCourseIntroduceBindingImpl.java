/*
 * Concrete data binding for fragment_course_introduce. The constructor maps the inflated tree into
 * an eight-slot array. It hands slots 1 to 7 to the parent class as typed views and keeps slot 0,
 * the NestedScrollView root, for itself. mDirtyFlags records pending work. invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class FragmentCourseIntroduceBindingImpl extends FragmentCourseIntroduceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is the root, so the
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 1);
        sViewsWithIds.put(R.id.tvIntroduce, 2);
        sViewsWithIds.put(R.id.tvLearnGoal, 3);
        sViewsWithIds.put(R.id.tvOutline, 4);
        sViewsWithIds.put(R.id.tvApplicableSubjects, 5);
        sViewsWithIds.put(R.id.tvCopyright, 6);
        sViewsWithIds.put(R.id.tvDisclaimer, 7);
    }
    /**
     * Starts at -1 so that every bit counts as dirty until the constructor's call to invalidateAll
     * sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCourseIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCourseIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the numbers in sViewsWithIds. For example, tvCopyright is put at 6, so
        // bindings[6] becomes the tvCopyright argument. Passing 0 local fields means no observable
        // is watched.
        super(bindingComponent, root, 0
            , (com.drake.statelayout.StateLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the instance lock, as in executeBindings and hasPendingBindings, so flag
        // reads and writes do not interleave.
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
        // Only variable id 13 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (13 == variableId) {
            setIntroduce((com.prinelio.learning.model.mixteaching.DigitalCourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroduce(@Nullable com.prinelio.learning.model.mixteaching.DigitalCourseModel Introduce) {
        // Stores the model for getIntroduce and does not change mDirtyFlags.
        this.mIntroduce = Introduce;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the pending flags.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
