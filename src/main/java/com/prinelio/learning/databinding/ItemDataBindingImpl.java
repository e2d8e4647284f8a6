/*
 * Shows one Item.DataModel as a selectable row: the name and file size go to two text views. The
 * check box's drawable, enabled state and visibility are derived from the checked flag and from
 * whether the model has a file path. setDataModel marks bit 0 of a dirty mask and requests a
 * rebind. executeBindings copies the mask under lock and applies every value together when bit 0
 * or bit 1 is set. Rows whose model has a file path get a disabled, invisible check box.
 */
package com.prinelio.learning.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teaching.Item;

public class ItemDataBindingImpl extends ItemDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are found only by id: the download text in slot 4 and the preview image in
        // slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDownload, 4);
        sViewsWithIds.put(R.id.ivPreview, 5);
    }

    // bit 0: dataModel changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView3;

    public ItemDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, check box, name, size text, plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: checkBox is 1, previewImage 5, downloadText 4 and nameText 2; slot 3 is the
        // size text, kept locally as mboundView3.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.checkBox.setTag((Object)null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.setRootTag(root);
        // The first full bind runs with a null model: unchecked drawable, an enabled and visible
        // check box, and empty texts.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 1 over any pending bit 0; both lead to the same full update.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only id accepted; other ids return false.
        if (8 == variableId) {
            this.setDataModel((Item.DataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataModel(@Nullable Item.DataModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copies and clears the mask atomically, so a concurrent setter triggers a separate
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Item.DataModel dataModel = this.mDataModel;
        Drawable checkDrawable = null;
        boolean noFile = false;
        String dataModelName;
        String dataModelFileSize;
        int checkBoxVisibility;
        // Runs on either the variable bit or the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            String dataModelFilePath = null;
            boolean dataModelCheck;
            if (dataModel != null) {
                dataModelFilePath = dataModel.getFilePath();
                dataModelName = dataModel.getName();
                dataModelFileSize = dataModel.getFileSize();
                dataModelCheck = dataModel.isCheck();
            } else {
                // With no model the path stays null, so noFile becomes true and the row is treated
                // as unchecked.
                dataModelName = null;
                dataModelFileSize = null;
                dataModelCheck = false;
            }
            dirtyFlags |= dataModelCheck ? 0x8L : 0x4L;
            // Only null counts as no file; any non-null path, even an empty one, disables the box.
            noFile = dataModelFilePath == null;
            Context context = this.checkBox.getContext();
            int checkDrawableRes = dataModelCheck ? R.drawable.ic_multi_radio_selected20 : R.drawable.ic_mul_nor;
            // The drawable is loaded through the check box's own context so that it resolves
            // against that view's theme.
            checkDrawable = AppCompatResources.getDrawable(context, checkDrawableRes);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= noFile ? 0x20L : 0x10L;
            }
            // items that already have a file keep their space but hide the check box
            checkBoxVisibility = noFile ? View.VISIBLE : View.INVISIBLE;
        } else {
            dataModelName = null;
            dataModelFileSize = null;
            // 0 is View.VISIBLE, but it is never applied because the apply block below checks the
            // same mask.
            checkBoxVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Trace: a null path gives an enabled, VISIBLE box; a non-null path gives a disabled,
            // INVISIBLE one, still showing the checked or unchecked drawable.
            this.checkBox.setEnabled(noFile);
            ImageViewBindingAdapter.setImageDrawable(this.checkBox, checkDrawable);
            this.checkBox.setVisibility(checkBoxVisibility);
            // The file size goes to the slot 3 view; a null model clears both texts.
            TextViewBindingAdapter.setText(this.mboundView3, dataModelFileSize);
            TextViewBindingAdapter.setText(this.nameText, dataModelName);
        }
    }
}
