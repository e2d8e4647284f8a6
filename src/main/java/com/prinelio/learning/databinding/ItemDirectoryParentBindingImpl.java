/*
 * Fills the item_directory_parent row from one DirectoryModel. tvName shows the name, and ivArrow
 * shows ic_packup when itemExpand is true or ic_packdown when it is false. setModel sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings clears both under the lock and rewrites the two
 * views when either bit was set. The RelativeLayout is reached only by its id, and the outer
 * LinearLayout is held here as llRoot.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.DirectoryModel;

public class ItemDirectoryParentBindingImpl extends ItemDirectoryParentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.rlDirectory to slot 3 so mapBindings stores that view by its id; it has no
        // binding expression of its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlDirectory, 3);
    }
    // views
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvName;

    public ItemDirectoryParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root LinearLayout, 1 the name TextView, 2 the arrow image, 3 the
        // RelativeLayout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDirectoryParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        // No setTag call is made for rlDirectory, since that view was located by id.
        this.ivArrow.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // The first bind shows a null model: no name and the ic_packdown arrow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which is enough for the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only variable id 20 is accepted; other ids return false.
        if (20 == variableId) {
            setModel((DirectoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DirectoryModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps a concurrent setModel for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        DirectoryModel model = this.model;
        boolean modelItemExpand = false;
        Drawable arrowDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null model leaves the name null and itemExpand false.
                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                        // read model.itemExpand
                        modelItemExpand = model.getItemExpand();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelItemExpand) {
                            // Bits 0x8 and 0x4 are set only on the local copy to record the
                            // branch; nothing reads them afterwards.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // Example: itemExpand true loads ic_packup, while false or a null model loads
                // ic_packdown, both from ivArrow's own context.
                arrowDrawable = (modelItemExpand) ? (AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.ic_packup)) : (AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.ic_packdown));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, arrowDrawable);
            // Name and arrow are written together because both depend only on the model.
            TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
