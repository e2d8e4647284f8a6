/*
 * Implements the binding for item_question_preview_doc. mapBindings collects the root CardView and
 * the view with id tvDoc into an array, the second constructor stores them, and a field of dirty
 * flags tracks whether a rebind is pending. No variables or observed fields are handled here, so
 * executeBindings only clears the flags.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public class ItemQuestionPreviewDocBindingImpl extends ItemQuestionPreviewDocBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvDoc lands at index 1 of the mapped array; index 0 is the root.
        sViewsWithIds.put(R.id.tvDoc, 1);
    }
    // views
    @NonNull
    public final CardView mboundView0;

    public ItemQuestionPreviewDocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 for the root and slot 1 for tvDoc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemQuestionPreviewDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that data-binding layouts set on their bound views, so the root no longer
        // carries it after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so the initial all-ones value reports pending
            // until the first invalidation or execution changes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the local field count of 0 passed to the
        // superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the same lock as invalidateAll makes hasPendingBindings return
        // false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
