/*
 * Binds R.layout.fragment_offline_class to a four-slot view array and tracks two Integer values
 * with bit flags. The constructor maps the tree, hands the views to the superclass, tags the root
 * and calls invalidateAll. setPrimaryValue and setSecondaryValue each store their value, set their
 * own bit and request a rebind. executeBindings then zeroes all bits at once. setVariable accepts
 * no id, so the two values can be set only through their setters.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prinelio.learning.R;

/** Binds R.layout.fragment_offline_class: the root is slot 0 (by its tag), the views with ids follow. */
public class FragmentOfflineClassBindingImpl extends FragmentOfflineClassBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: tvType 1, refresh 2, rvOffline 3. Slot 0 belongs to the root, which is why
        // mapBindings is given a count of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rvOffline, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOfflineClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOfflineClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in a different order from the slots: slot 2 (refresh
        // layout), then slot 3 (list), then slot 1 (type text). Since the casts differ, passing
        // them in the wrong order would fail at runtime.
        super(bindingComponent, root, 0
            , (com.drake.brv.PageRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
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
            // 0x4 is a bit of its own, above 0x1 for the secondary value and 0x2 for the primary
            // one. Any set bit makes hasPendingBindings true.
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
        // Every variable id returns false, including those of the two Integer values.
        return false;
    }

    @Override
    public void setSecondaryValue(@Nullable Integer secondaryValue) {
        // The value is stored before the bit is set, so a rebind triggered by the bit always finds
        // the new value in place.
        this.mSecondaryValue = secondaryValue;
        synchronized (this) {
            // The OR happens under the same lock that executeBindings uses to zero the flags, so a
            // set bit is never overwritten by a reset running in parallel.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPrimaryValue(@Nullable Integer primaryValue) {
        this.mPrimaryValue = primaryValue;
        synchronized (this) {
            // Bit 0x2 marks the primary value. Unlike some setters in this package, no
            // property-change notification is sent here.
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
            // Clears all three bits in one step, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
