/*
 * Concrete binding for header_course that holds the root FrameLayout and the two text views but
 * pushes no data into them. The constructor fills a three-slot array (root at 0, tvCourseName at
 * 1, tvGoCourse at 2), tags the root and calls invalidateAll. executeBindings then only clears the
 * dirty flags.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class HeaderCourseBindingImpl extends HeaderCourseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to the slot each fills in the bindings array that mapBindings builds;
     * slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCourseName, 1);
        sViewsWithIds.put(R.id.tvGoCourse, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout mboundView0;

    public HeaderCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root plus the two id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public HeaderCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds it instead of
        // binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding raises; any non-zero value keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the one variable id this binding accepts; any other id returns false so the caller
        // knows it was not handled.
        if (7 == variableId) {
            setCourseName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseName(@Nullable String CourseName) {
        // Only stores the value; executeBindings reads no variable, so no dirty bit or rebind
        // follows.
        this.mCourseName = CourseName;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all bits without touching any view, which ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

}
