/*
 * Concrete binding for item_pdf that declares no variables: it maps the root LinearLayout to slot
 * 0 and the image with id iv to slot 1. Its bind pass only clears the dirty flag. invalidateAll
 * sets bit 0 and requests a rebind, and executeBindings resets the flags so that
 * hasPendingBindings then reports false.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ItemPdfBindingImpl extends ItemPdfBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has only an id, so it is placed in slot 1 here; the 2 passed to
        // mapBindings is the array size, covering slots 0 and 1.
        sViewsWithIds.put(R.id.iv, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // bit 0: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which for this layout only clears the flags.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to views here; clearing the flags under the lock is the whole bind
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
