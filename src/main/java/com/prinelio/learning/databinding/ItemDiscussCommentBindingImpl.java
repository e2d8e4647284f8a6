/*
 * Maps the item_discuss_comment view tree into the ItemDiscussCommentBinding fields. mapBindings
 * fills a 6-slot array with the root at slot 0 and the five views with ids at slots 1 to 5, and
 * the private constructor casts them in that order. Slot 1 is wrapped in its own
 * LayoutCommentBinding. With no variables or observed fields, the bind cycle only sets and clears
 * one dirty flag.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prinelio.learning.R;

/** Binds R.layout.item_discuss_comment: the root is slot 0 (by its tag), the views with ids follow. */
public class ItemDiscussCommentBindingImpl extends ItemDiscussCommentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the nested layout's root view. The constructor binds it as
        // LayoutCommentBinding instead of casting it.
        sViewsWithIds.put(R.id.layoutComment, 1);
        sViewsWithIds.put(R.id.rvReply, 2);
        sViewsWithIds.put(R.id.llAllReply, 3);
        sViewsWithIds.put(R.id.llChildComment, 4);
        sViewsWithIds.put(R.id.tvAllReply, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDiscussCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root slot plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemDiscussCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An empty slot 1 gives a null layoutComment instead of a bind call on null.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? LayoutCommentBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag used during mapping; setRootTag then hangs this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The layout declares no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds all ones only until the constructor's invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
