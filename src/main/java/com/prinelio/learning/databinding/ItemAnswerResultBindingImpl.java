/*
 * Binds a DimensionModel to an answer-result row rooted in a LinearLayout, writing the model's
 * dimension name into tvDimensionName while tvSuggest and rvVideo are only located and handed to
 * the superclass. setDimension and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the instance lock, and updates the text
 * only when bit 1 or bit 2 was set. The constructor calls invalidateAll, so the first pass always
 * writes the name, or null when no model has been set.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.DimensionModel;

public class ItemAnswerResultBindingImpl extends ItemAnswerResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDimensionName;
    /**
     * Starts with every bit set so a pass is pending before anything runs; bit 1 marks a new
     * dimension and bit 2 marks a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have no binding expression are found by id: tvSuggest lands at index 2 and
        // rvVideo at index 3 of the array mapBindings builds, and the constructor's casts must use
        // the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSuggest, 2);
        sViewsWithIds.put(R.id.rvVideo, 3);
    }

    public ItemAnswerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the name view at 1, and the two id-mapped views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemAnswerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDimensionName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvDimensionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bit is replaced; executeBindings then sees 2
            // & 3 = 2, which is nonzero, and rewrites the text even if no dimension was ever set.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and other ids return false; a value for id 2 that is not
        // a DimensionModel throws ClassCastException at the cast.
        if (2 == variableId) {
            setDimension((DimensionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDimension(@Nullable DimensionModel AnswerResult) {
        this.mDimension = AnswerResult;
        synchronized (this) {
            // ORing keeps a pending invalidation: flags of 2 become 3, still nonzero under the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DimensionModel dimension = mDimension;
        long dirtyFlagsAnd3 = dirtyFlags & 0x3L;
        String dimensionName = null;
        // A null model still passes the mask test below, so the text view is set to null rather
        // than keeping the previous name.
        if ((dirtyFlagsAnd3 != 0) && dimension != null) {
            dimensionName = dimension.getDimensionName();
        }
        if (dirtyFlagsAnd3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDimensionName, dimensionName);
        }
    }
}
