/*
 * Binds a SectionModel to a section header row: its title goes into a text view and its expanded
 * state picks an up or down arrow drawable for an image view. setSection stores the model, sets
 * bit 0x1 in mDirtyFlags, notifies observers and schedules a rebind, while invalidateAll sets bit
 * 0x2 instead. executeBindings copies and clears the flags under the object lock. When either bit
 * is set, it writes both views.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemCatalogSectionBindingImpl extends ItemCatalogSectionBinding {

    /**
     * Both tables are null: the layout includes no other binding layouts and every view held here
     * is found by its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemCatalogSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root LinearLayout, 1 the title text view and 2 the arrow
        // image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCatalogSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags mapBindings used to find each view; setRootTag then stores this binding
        // on the root view.
        this.sectionLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last so the scheduled rebind sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending 0x1 bit with 0x2; both fall inside the 0x3 mask tested in
        // executeBindings, so nothing is skipped.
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

    /**
     * Any id other than the section's returns false and changes nothing; the value is cast
     * unchecked to SectionModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the binding id of the section variable
        if (33 == variableId) {
            setSection((com.prinelio.learning.model.teacher.SectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only this path marks bit 0x1, notifies observers of id 33 and schedules a rebind; assigning
     * the field directly does none of these.
     */
    @Override
    public void setSection(@Nullable com.prinelio.learning.model.teacher.SectionModel Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps bits set by a concurrent
        // setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.teacher.SectionModel section = this.section;
        boolean sectionItemExpand = false;
        java.lang.String sectionTitle = null;
        android.graphics.drawable.Drawable DrawableSectionItemExpandMboundView2AndroidDrawableIcPackupMboundView2AndroidDrawableIcPackdown = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null section leaves the title null and itemExpand false, so the title view is
                // blank and the down arrow is shown.
                if (section != null) {
                    // read section.title
                    sectionTitle = section.getTitle();
                    // read section.itemExpand
                    sectionItemExpand = section.getItemExpand();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionItemExpand) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // section.itemExpand ? ic_packup : ic_packdown
            DrawableSectionItemExpandMboundView2AndroidDrawableIcPackupMboundView2AndroidDrawableIcPackdown = ((sectionItemExpand) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_packup)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_packdown)));
        }
        // Example: itemExpand true shows ic_packup and false shows ic_packdown; the drawable is
        // loaded through AppCompatResources with the image view's context, and both views are
        // rewritten whenever 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sectionTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, DrawableSectionItemExpandMboundView2AndroidDrawableIcPackupMboundView2AndroidDrawableIcPackdown);
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
