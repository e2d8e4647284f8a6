/*
 * Fills the item_directory_child_ii row from one DirectoryChildModel. tvName gets the model's
 * name, and ivRate gets a grey solid shape when the rate is 0 or a gradient shape otherwise.
 * setModel stores the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under the lock and, if either bit is set,
 * rewrites both views. Here the rate alone picks the drawable.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.csdn.roundview.CircleImageView;
import com.prinelio.learning.R;
import com.prinelio.learning.model.DirectoryChildModel;

public class ItemDirectoryChildIiBindingImpl extends ItemDirectoryChildIiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView tvName;

    public ItemDirectoryChildIiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root LinearLayout, 1 the CircleImageView and 2 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDirectoryChildIiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.ivRate.setTag(null);
        this.llChild.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so a freshly inflated row shows the null-model state: no name
        // and the solid shape.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings
                // catches.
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
        // Only variable id 20 is accepted. Other ids return false and leave the binding unchanged.
        if (20 == variableId) {
            setModel((DirectoryChildModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DirectoryChildModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about id 20 before the rebind runs.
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
            // Resetting under the lock lets a concurrent setModel land its bit in the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        DirectoryChildModel model = this.model;
        int modelRate = 0;
        boolean modelRateEqualsZero = false;
        Drawable rateDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves rate 0 and the name null, so the row shows the solid shape
                // and no text.
                if (model != null) {
                    // read model.rate
                    modelRate = model.getRate();
                    // read model.name
                    modelName = model.getName();
                }

                // read model.rate == 0
                modelRateEqualsZero = (modelRate) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRateEqualsZero) {
                        // Bits 0x8 and 0x4 record which branch was taken, on the local copy only;
                        // nothing after this reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: rate 0 gives solid_e5e5e5_shape, while rate 7 or -1 gives
                // gradient_2a59ab_101d36_shape, because only equality with 0 is tested.
                rateDrawable = (modelRateEqualsZero) ? (AppCompatResources.getDrawable(ivRate.getContext(), R.drawable.solid_e5e5e5_shape)) : (AppCompatResources.getDrawable(ivRate.getContext(), R.drawable.gradient_2a59ab_101d36_shape));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivRate, rateDrawable);
            // Both views are written together under one mask because both depend only on the
            // model.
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
