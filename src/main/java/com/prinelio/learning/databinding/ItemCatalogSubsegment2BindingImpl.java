/*
 * Shows one lesson item row from an ItemV2 model: its title, an optional checkpoint label and its
 * duration, in three text views. setItem stores the model, sets bit 0x1 in mDirtyFlags and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the object lock. When either bit is set, it writes all three views. The constructor
 * ends with invalidateAll so the row is bound even before any item is set.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemCatalogSubsegment2BindingImpl extends ItemCatalogSubsegment2Binding {

    /**
     * Both tables are null: the layout includes no other binding layouts and every view is located
     * by its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemCatalogSubsegment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root layout, 1 the title text view handed to the
        // superclass, 2 the checkpoint label and 3 the duration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCatalogSubsegment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the mapping tag on every bound view, including titleView held by the superclass,
        // before the binding is stored on the root.
        this.itemLayout.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Called last so the scheduled rebind finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2, replacing any pending 0x1; both lie inside the 0x3 mask, so a full rebind
        // follows.
        synchronized(this) {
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
        // 18 is the binding id of the item variable
        if (18 == variableId) {
            setItem((com.prinelio.learning.model.teacher.ItemV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prinelio.learning.model.teacher.ItemV2 Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero under the lock so bits set by a setter during binding survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.teacher.ItemV2 item = this.item;
        java.lang.Integer itemExamine = null;
        java.lang.String examineText = null;
        boolean examineVisible = false;
        java.lang.String itemDuration = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves title, duration and examine null, giving null text in two
                // views and an empty checkpoint label.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.videoTime()
                    itemDuration = item.videoTime();
                    // read item.examine
                    itemExamine = item.isExamine();
                }


                // read item.examine == 1 (null counts as 0)
                examineVisible = ViewDataBinding.safeUnbox(itemExamine) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(examineVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: examine 1 gives the check_point string; examine 0, 3 or null gives an empty
            // string, so the label keeps its place but shows nothing.
            if (examineVisible) {
                    examineText = mboundView2.getResources().getString(R.string.check_point);
            }
            else {
                    examineText = "";
            }
        }
        // Any set bit in 0x3 rewrites all three views, even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, examineText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
