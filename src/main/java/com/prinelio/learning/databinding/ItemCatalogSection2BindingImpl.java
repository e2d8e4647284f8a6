/*
 * Shows one catalog section row: a title, an optional checkpoint label and a duration, read from a
 * SectionV2 model into three text views inside a ShapeLinearLayout. setSection stores the model,
 * sets bit 0x1 in mDirtyFlags and schedules a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later copies and clears those flags under the object lock. When either bit is
 * set, it rewrites all three views together. The constructor ends with invalidateAll, so the views
 * are bound once even if no section is ever set.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemCatalogSection2BindingImpl extends ItemCatalogSection2Binding {

    /**
     * Both tables are null because the layout includes no other binding layouts and every view
     * held here is located by its binding tag rather than by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemCatalogSection2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 4 slots: slot 0 is the root layout
        // and slots 1 to 3 are the text views, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCatalogSection2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            );
        // Clearing each tag after mapping frees the view tags that mapBindings used to find the
        // views; setRootTag then stores this binding on the root so it can be looked up from that
        // view.
        this.llSection.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it schedules dereferences
        // those fields.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; both fall inside the 0x3
     * mask, so the full rebind still covers the section change.
     */
    @Override
    public void invalidateAll() {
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
     * Returns false for any id other than the section's, so a caller setting variables generically
     * can tell this layout does not use it; the value is cast unchecked, so an object of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the binding id of the section variable
        if (33 == variableId) {
            setSection((com.prinelio.learning.model.teacher.SectionV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assign the section through this setter rather than the field: only the setter marks the
     * dirty bit, notifies observers of id 33 and schedules executeBindings.
     */
    @Override
    public void setSection(@Nullable com.prinelio.learning.model.teacher.SectionV2 Section) {
        this.mSection = Section;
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
        // Copying and zeroing under the lock means a setter that runs during binding sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.teacher.SectionV2 section = this.mSection;
        java.lang.Integer sectionExamine = null;
        java.lang.String sectionTitle = null;
        java.lang.String examineText = null;
        boolean examineVisible = false;
        java.lang.String sectionDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null section leaves title, duration and examine null, so the title and
                // duration views get null text and the checkpoint label gets an empty string.
                if (section != null) {
                    // read section.examine
                    sectionExamine = section.isExamine();
                    // read section.title
                    sectionTitle = section.getTitle();
                    // read section.videoTime()
                    sectionDuration = section.videoTime();
                }


                // read section.examine == 1 (null counts as 0)
                examineVisible = ViewDataBinding.safeUnbox(sectionExamine) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(examineVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: examine 1 gives the check_point string; examine 0, 2 or null gives an empty
            // string, so the label stays in the layout but shows no text.
            if (examineVisible) {
                    examineText = mboundView2.getResources().getString(R.string.check_point);
            }
            else {
                    examineText = "";
            }
        }
        // With either 0x1 or 0x2 set, all three views are written even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sectionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, examineText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sectionDuration);
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
