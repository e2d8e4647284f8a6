/*
 * Holds one directory row's views and fills them from a DirectoryModel on each rebind. The
 * constructor maps four slots, keeps tvDirectory in this class and passes the arrow image and the
 * RelativeLayout to the superclass, then calls invalidateAll. setModel is reached directly or
 * through setVariable with id 20. It stores the model, sets dirty bit 0x1, notifies id 20 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then writes the
 * text and arrow drawable.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.prinelio.learning.model.DirectoryModel;

import com.prinelio.learning.R;

/**
 * Generated-style binding of item_directory_parent_ii. The row shows the directory name and an arrow for its expanded state.
 */
public class ItemDirectoryParentIiBindingImpl extends ItemDirectoryParentIiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots: ivArrow 1, rlDirectory 2, tvDirectory 3. The root uses slot 0, so mapBindings is
        // given 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivArrow, 1);
        sViewsWithIds.put(R.id.rlDirectory, 2);
        sViewsWithIds.put(R.id.tvDirectory, 3);
    }

    @NonNull
    public final TextView tvDirectory;

    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemDirectoryParentIiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemDirectoryParentIiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // tvDirectory is held here rather than in the superclass, taken from slot 3 of the id map.
        this.tvDirectory = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared on the line above so that setRootTag can store this binding on
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 covers bit 0x1 for the model and bit 0x2. The check in executeBindings therefore
            // passes after a full invalidation even when no model has been set.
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
        // Only id 20 is taken. A value that is not a DirectoryModel fails the cast, while null is
        // passed through.
        if (20 == variableId) {
            setModel((DirectoryModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable DirectoryModel value) {
        this.model = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told that property 20 changed, after the field
        // and the bit are updated.
        notifyPropertyChanged(20);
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
            // The flags are copied and zeroed in one locked step, and the view updates run outside
            // the lock. A setModel arriving in the meantime sets its bit again and requests
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DirectoryModel model = this.model;
            // A null model counts as collapsed. For example, a null model gives null text and
            // ic_packdown, while a model whose getItemExpand() is true shows its name and
            // ic_packup.
            boolean expand = model != null && model.getItemExpand();
            TextViewBindingAdapter.setText(this.tvDirectory, model != null ? model.getName() : null);
            // The drawable is looked up again on every pass through AppCompatResources, using the
            // arrow view's own context.
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, AppCompatResources.getDrawable(ivArrow.getContext(),
                expand ? R.drawable.ic_packup : R.drawable.ic_packdown));
        }
    }
}
