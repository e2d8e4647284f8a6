/*
 * Concrete binding for a row whose root is a LinearLayout holding two text views and a divider,
 * none of them fed by a variable. mapBindings fills a four-slot array from the static id table,
 * and the constructor passes those slots to the abstract parent in its field order. A single
 * dirty-flag word under this object's lock marks a pending rebind, and executeBindings resolves it
 * by only clearing the flag.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ItemPersonalStatis3BindingImpl extends ItemPersonalStatis3Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNum1, 1);
        sViewsWithIds.put(R.id.endLine, 2);
        // The slots are tvNum1 at 1, endLine at 2 and tvNum2 at 3, with 0 reserved for the root;
        // the constructor's indexes depend on these numbers.
        sViewsWithIds.put(R.id.tvNum2, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemPersonalStatis3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPersonalStatis3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects endLine, tvNum1, tvNum2, so the indexes come out as 2, 1, 3; a
        // mismatch would either bind the wrong text view or fail the cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can be found from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set inside the lock but requestRebind runs after it is released.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
