/*
 * Concrete binding for item_recommend_rating_title. A static table maps the five named view ids to
 * slots 1–5 of the array that mapBindings fills, and slot 0 holds the root LinearLayout. The
 * second constructor casts those slots into the superclass fields. The layout has no variables, so
 * the dirty flag only records that a pass is pending: invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings just clears the flags.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public class ItemRecommendRatingTitleBindingImpl extends ItemRecommendRatingTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index cast in the second constructor, or a field
        // would receive the wrong view or throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvOff, 2);
        sViewsWithIds.put(R.id.bottomLine, 3);
        sViewsWithIds.put(R.id.stateLayout, 4);
        sViewsWithIds.put(R.id.rvRating, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemRecommendRatingTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: slot 0 for the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRecommendRatingTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (RecyclerView) bindings[5]
            , (StateLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (ShapeTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root so later bind calls on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, and setting it marks the binding as
                // needing one pass.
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
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags to zero and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
