/*
 * Implements the mark-layout binding, which has no variables and no expressions. The constructor
 * maps six slots, located by id through sViewsWithIds with the root in slot 0, and passes the five
 * child views to the parent constructor in its parameter order. It then calls invalidateAll.
 * executeBindings only clears the single dirty bit.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class BbsMarkLayoutBindingImpl extends BbsMarkLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 5 must agree with the casts in the three-argument constructor: 1 is
        // the source text, 2 the content text, 3 the expand row, 4 the expand text and 5 the
        // expand icon.
        sViewsWithIds.put(R.id.tvMarkSource, 1);
        sViewsWithIds.put(R.id.tvMarkContent, 2);
        sViewsWithIds.put(R.id.llExpand, 3);
        sViewsWithIds.put(R.id.tvExpand, 4);
        sViewsWithIds.put(R.id.ivExpand, 5);
    }
    // views
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout mboundView0;

    public BbsMarkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five id-mapped children plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BbsMarkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the parent constructor: icon 5, row 3, expand text 4,
        // content 2, source 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is cast to ShapeLinearLayout, so this binding only fits a layout whose root is
        // of that type.
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, which only clears that bit again.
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
        // No expressions exist, so clearing the mask completes the pass.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
