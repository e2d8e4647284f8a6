/*
 * Supplies the concrete binding for the download-manager layout by mapping the inflated tree into
 * a slot array. Each slot then goes to the matching field of the parent class. The layout has no
 * variables or observable fields. A rebind therefore only clears the dirty flag, and `setVariable`
 * and `onFieldChange` do nothing.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public class ActivityDownloadManagerBindingImpl extends ActivityDownloadManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first, so `hasPendingBindings` reports true until the first
     * `executeBindings`; the constructor's `invalidateAll` narrows this to `0x1`.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the `bindings` array; slot 0 is kept for the root
        // `LinearLayout`, so seven ids fill slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.stateLearn, 2);
        sViewsWithIds.put(R.id.rvLearn, 3);
        sViewsWithIds.put(R.id.rlDelete, 4);
        sViewsWithIds.put(R.id.tvAllCheck, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
        sViewsWithIds.put(R.id.tvStorage, 7);
    }

    public ActivityDownloadManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityDownloadManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The title slot is bound
        // as a nested binding only when its view was found, so `title` may be null.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (StateLayout) bindings[2]
                , bindings[1] != null ? CommonTitleLayoutBinding.bind((View) bindings[1]) : null
                , (AppCompatTextView) bindings[5]
                , (ShapeTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so it does not interfere with the tag that `setRootTag` puts on
        // `root`.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the instance lock because callers on other threads may invalidate
        // or query it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the only work is clearing the flags, after which
            // `hasPendingBindings` returns false.
            mDirtyFlags = 0;
        }
    }
}
