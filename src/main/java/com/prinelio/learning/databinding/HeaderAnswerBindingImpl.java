/*
 * Concrete binding for header_answer. The constructor maps the layout's views into a three-slot
 * array, passes slots 2 and 1 up as videoList and description, keeps slot 0 as the root
 * LinearLayout and marks everything for rebinding. The one variable is the test description,
 * reachable through setVariable with id 29. Storing it sets no dirty bit, and executeBindings only
 * clears the flags, so no view is written from the model.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class HeaderAnswerBindingImpl extends HeaderAnswerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for mapBindings: tvDescription to slot 1 and rvVideo to
        // slot 2, the slots the constructor reads them from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 1);
        sViewsWithIds.put(R.id.rvVideo, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public HeaderAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root and 1 and 2 for the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HeaderAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x2. hasPendingBindings
        // keeps reporting true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a clear in executeBindings and a
        // set here cannot interleave.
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (29 == variableId) {
            setTestDescription((com.prinelio.learning.model.TestDescriptionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestDescription(@Nullable com.prinelio.learning.model.TestDescriptionModel TestDescription) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so
        // hasPendingBindings is not changed by this call.
        this.testDescription = TestDescription;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never cause a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Binds no view from the model; the pass only empties the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
