/*
 * Binds an Item's video time to one text view and shows that view only when the item is a video;
 * the title view is held but receives no data here. setItem stores the item, sets bit 0x1 in
 * mDirtyFlags and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags under the object lock and, when either bit is set, updates the text and
 * visibility of that view.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemCatalogSubsegmentBindingImpl extends ItemCatalogSubsegmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tvTitle id to slot 2, so mapBindings finds the title view by its id rather than a
     * binding tag, since no expression is bound to it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemCatalogSubsegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root layout, 1 the video time text view and 2 the title
        // view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCatalogSubsegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the tag-located views are cleared; titleView is left alone because it was found by
        // id.
        this.itemLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last so the scheduled rebind finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2, replacing any pending 0x1; both bits lie in the 0x3 mask, so a full rebind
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
            setItem((com.prinelio.learning.model.teacher.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prinelio.learning.model.teacher.Item Item) {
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
        // Copy and zero under the lock so bits set during binding are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.teacher.Item item = this.item;
        boolean itemVideoType = false;
        java.lang.String itemVideoTime = null;
        int itemVideo = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves videoType false and the time null, so the view is hidden with
                // no text.
                if (item != null) {
                    // read item.videoType
                    itemVideoType = item.isVideoType();
                    // read item.videoTime
                    itemVideoTime = item.getVideoTime();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemVideoType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read item.videoType ? View.VISIBLE : View.GONE
            itemVideo = (((itemVideoType) ? (0) : (8)));
        }
        // Example: videoType true shows the time with visibility 0, while false sets visibility 8,
        // so the view is hidden and takes no space in the row.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemVideoTime);
            this.mboundView1.setVisibility(itemVideo);
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
