/*
 * Creates the rating-center binding by letting mapBindings walk the inflated tree once and fill a
 * slot per view that has an id, with the root in slot 0. The constructor then hands those slots to
 * the parent. With no variables bound, the rebind cycle only sets and clears a single dirty bit.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prinelio.learning.R;

/** Binds R.layout.activity_rating_center: the root is slot 0 (by its tag), the views with ids follow. */
public class ActivityRatingCenterBindingImpl extends ActivityRatingCenterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the slot array; index 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.courseLayout, 2);
        sViewsWithIds.put(R.id.courseImage, 3);
        sViewsWithIds.put(R.id.testText, 4);
        sViewsWithIds.put(R.id.refreshRating, 5);
        sViewsWithIds.put(R.id.rvRating, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRatingCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRatingCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped as a nested title binding only when a view is there, otherwise null is
        // passed. Slots 2 to 6 are cast directly to their view types.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? CommonTitleLayoutBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.drake.brv.PageRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be looked up from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 flags a pending rebind; executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        // No variables exist for this layout's binding, so the result is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until invalidateAll in the constructor sets the value to 1;
     * hasPendingBindings is true in both states.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
