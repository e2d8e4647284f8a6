/*
 * Connects the item_discuss layout to the ItemDiscussBinding fields. The public constructor has
 * mapBindings walk the view tree into a 16-slot array, and the private constructor casts slots 1
 * to 15 into the base class fields in the order sViewsWithIds sets out. The layout declares no
 * variables and no observed fields, so the bind cycle reduces to one dirty flag: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prinelio.learning.R;

/** Binds R.layout.item_discuss: the root is slot 0 (by its tag), the views with ids follow. */
public class ItemDiscussBindingImpl extends ItemDiscussBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is tied to a fixed slot in the bindings array, and the slot numbers must match
        // the cast order in the private constructor. For example, tvTitle at slot 7 becomes the
        // seventh view argument after the field count.
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvLabel, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvTop, 5);
        sViewsWithIds.put(R.id.tvEssence, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
        sViewsWithIds.put(R.id.rvPic, 9);
        sViewsWithIds.put(R.id.tvTopic, 10);
        sViewsWithIds.put(R.id.tvReplyCount, 11);
        sViewsWithIds.put(R.id.llCollect, 12);
        sViewsWithIds.put(R.id.ivCollect, 13);
        sViewsWithIds.put(R.id.tvCollectCount, 14);
        sViewsWithIds.put(R.id.collectAnimView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDiscussBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the root slot 0 plus the 15 ids above. A smaller size would leave the
        // later views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemDiscussBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange never reacting to
        // anything.
        super(bindingComponent, root, 0
            , (net.csdn.roundview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root; setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty right away, so one executeBindings pass follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the field's all-ones start value with the single bit this layout uses. The
            // lock keeps this write ordered against the clear in executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Asks the ViewDataBinding base to schedule a pass that will reach executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and true again after
            // any invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags, and after that hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. This initializer runs after the super constructor returns and
     * before invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
