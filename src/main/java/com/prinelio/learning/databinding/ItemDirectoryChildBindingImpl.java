/*
 * Binds a DirectoryChildModel and a nullable Boolean to a row made of a LinearLayout, a
 * CircleImageView and a TextView. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object's lock, puts the model
 * name into tvName, and puts into rateImage a drawable chosen from the rate and the Boolean. Bits
 * 0x1, 0x2 and 0x4 mark the model, the Boolean and a full refresh. Higher bits are set only on the
 * local copy while computing.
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

public class ItemDirectoryChildBindingImpl extends ItemDirectoryChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView tvName;

    public ItemDirectoryChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout tree. There are no includes and no
        // id-only views, so slot 0 is the root LinearLayout, slot 1 the CircleImageView and slot 2
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDirectoryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clearing the tags once the views are found leaves the views' own tag free for other
        // code.
        this.rateImage.setTag(null);
        this.childLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first bind so a new row shows the starting values, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and both the 0x7 and the 0x5 masks in executeBindings
                // include it, so a full refresh rewrites the drawable and the name.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the all-ones starting value before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 goes to the model setter and id 5 to the Boolean. Any other id returns false so
        // the caller knows it was not handled, and a value of the wrong type fails at the cast.
        if (20 == variableId) {
            setDirectoryChild((DirectoryChildModel) variable);
        }
        else if (5 == variableId) {
            setCheck((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheck(@Nullable Boolean ContainStudyList) {
        this.mCheck = ContainStudyList;
        synchronized(this) {
            // Marks only the Boolean, so the next pass recomputes the drawable (mask 0x7) but
            // leaves the name alone (mask 0x5).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setDirectoryChild(@Nullable DirectoryChildModel Model) {
        this.mDirectoryChild = Model;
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
            // Copying and resetting under the lock means a setter running at the same time adds
            // its bit to the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DirectoryChildModel model = this.mDirectoryChild;
        Boolean containStudyList = this.mCheck;
        Drawable rateDrawable = null;
        boolean useSolidShape = true;
        boolean notInStudyList = false;
        java.lang.String modelName;
        boolean modelRateEqualsZero;

        if ((dirtyFlags & 0x7L) != 0) {
                // read model.rate == 0
                modelRateEqualsZero = (model != null ? model.getRate() : 0) == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(modelRateEqualsZero) {
                        // Bit 0x10 records the zero-rate branch and 0x8 the non-zero one. Only 0x8
                        // is tested later, to decide whether the Boolean is read.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.name
                modelName = (dirtyFlags & 0x5L) != 0 && model != null ? model.getName() : null;
        }
        else {
            modelName = null;
            modelRateEqualsZero = false;
        }
        // the study-list state only matters when the rate is not zero
        if ((dirtyFlags & 0x8L) != 0) {
            // safeUnbox turns a null Boolean into false, so null counts as not in the list.
            // Example: rate 3 with true gives notInStudyList false and the gradient shape; rate 3
            // with false or null gives true and the solid shape.
            notInStudyList = !ViewDataBinding.safeUnbox(containStudyList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (!modelRateEqualsZero) {
                // With rate 0, useSolidShape keeps its default of true, so the grey solid shape
                // shows whatever the Boolean holds.
                useSolidShape = notInStudyList;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(useSolidShape) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                rateDrawable = AppCompatResources.getDrawable(rateImage.getContext(),
                        useSolidShape ? R.drawable.solid_e5e5e5_shape : R.drawable.gradient_2a59ab_101d36_shape);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rateImage, rateDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): containStudyList
        flag 2 (0x4L): null
    flag mapping end*/
}
