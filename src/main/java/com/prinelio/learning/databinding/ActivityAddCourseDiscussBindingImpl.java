/*
 * Connects the add-course-discussion layout to its binding fields without any bound data. The
 * constructor maps the layout's views into an 8-slot array, hands six of them to the superclass,
 * and keeps the root and an optional included title layout. Because there are no variables, the
 * dirty mask uses a single bit, and executeBindings only clears it.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ActivityAddCourseDiscussBindingImpl extends ActivityAddCourseDiscussBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2–7; the constructor reads slot 0 as the root LinearLayout and slot
        // 1 as the included title layout.
        sViewsWithIds.put(R.id.etTitle, 2);
        sViewsWithIds.put(R.id.tvTopic, 3);
        sViewsWithIds.put(R.id.etContent, 4);
        sViewsWithIds.put(R.id.rvPic, 5);
        sViewsWithIds.put(R.id.tvAtTeacher, 6);
        sViewsWithIds.put(R.id.tvPost, 7);
    }
    // views
    @Nullable
    public final CommonTitleLayoutBinding commonTitleLayout;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll reduces the mask to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddCourseDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityAddCourseDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Stays null when the layout has no view in slot 1.
        this.commonTitleLayout = bindings[1] != null ? CommonTitleLayoutBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared here, so no value is stored, and the result is true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the mask makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
    }

}
