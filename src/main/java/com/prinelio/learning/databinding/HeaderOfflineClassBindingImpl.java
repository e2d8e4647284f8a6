/*
 * Binds R.layout.header_offline_class, a root plus one TextView, and tracks two Integer values,
 * type and status, with bit flags. setVariable forwards id 31 to setType and rejects every other
 * id. setType sets bit 0x1 and notifies property 31. setStatus sets bit 0x2 without notifying.
 * Both then request a rebind, and invalidateAll uses the separate bit 0x4. executeBindings resets
 * all bits together.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prinelio.learning.R;

/** Binds R.layout.header_offline_class: the root is slot 0 (by its tag), the views with ids follow. */
public class HeaderOfflineClassBindingImpl extends HeaderOfflineClassBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderOfflineClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and tvType at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HeaderOfflineClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 stands apart from 0x1 for type and 0x2 for status, so a full invalidation does
            // not look like a single setter call.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // For id 31, a value that is not an Integer fails the cast with a ClassCastException,
        // while null passes through to setType. Status has no id here, so it is reachable only
        // through setStatus.
        if (31 == variableId) { // BR.type
            setType((Integer) variable);
        } else {
            return false;
        }
        // True tells the caller the id was handled. For example, id 31 gives true and any other id
        // gives false.
        return true;
    }

    @Override
    public void setType(@Nullable Integer type) {
        this.mType = type;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks registered on this binding hear about id 31. setStatus sends
        // no such event.
        notifyPropertyChanged(31); // BR.type
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable Integer status) {
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes all bits, so hasPendingBindings goes false until the next setter call or
            // invalidation.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
