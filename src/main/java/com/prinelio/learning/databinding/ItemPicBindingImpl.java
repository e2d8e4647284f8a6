/*
 * Concrete item_pic binding that maps the root RelativeLayout to slot 0, the picture with id iv to
 * slot 1 and the delete icon to slot 2. It accepts one variable, img, through setVariable. setImg
 * stores the string in mImg. executeBindings writes nothing to the views and only clears
 * mDirtyFlags, which invalidateAll sets to 0x2 from the constructor.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ItemPicBindingImpl extends ItemPicBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views have only ids, so they are given slots 1 and 2; the 3 passed to mapBindings
        // is the array size.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.ivDel, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.csdn.roundview.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts with a pending full bind, 0x2, so hasPendingBindings is true until
        // executeBindings runs.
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
        // 12 is the binding id of img
        if (12 == variableId) {
            setImg((java.lang.String) variable);
        }
        else {
            // Any other id is reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImg(@Nullable String Img) {
        this.mImg = Img;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind pass; no view is updated from img here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
