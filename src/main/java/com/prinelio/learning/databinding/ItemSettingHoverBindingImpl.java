/*
 * Keeps the tvHead text in step with a HoverHeaderModel's head value through a dirty-flag rebind
 * cycle. setHoverHeader sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a
 * rebind. executeBindings takes and clears the flags under the object lock and rewrites the text
 * when either bit is set. A null model writes null text.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.prinelio.learning.model.HoverHeaderModel;

import com.prinelio.learning.R;

/**
 * Generated-style binding of item_setting_hover. The header text is the model's head.
 */
public class ItemSettingHoverBindingImpl extends ItemSettingHoverBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvHead goes in slot 1 of the array mapBindings returns and the root in slot 0, so the
        // array has 2 entries.
        sViewsWithIds.put(R.id.tvHead, 1);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemSettingHoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemSettingHoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both bits, so the first executeBindings writes the text even before any
            // model is given.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (11 == variableId) {
            setHoverHeader((HoverHeaderModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHoverHeader(@Nullable HoverHeaderModel value) {
        this.mHoverHeader = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setHoverHeader that
            // runs during this pass sets a fresh bit and causes another pass, so its update is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            HoverHeaderModel hoverHeader = mHoverHeader;
            TextViewBindingAdapter.setText(this.tvHead, hoverHeader != null ? hoverHeader.getHead() : null);
        }
    }
}
