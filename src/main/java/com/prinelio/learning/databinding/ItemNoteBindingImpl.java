/*
 * Binds a DocModel onto the item_note card. setModel registers the model as observed field 0 and
 * marks it dirty. The model's property-change callbacks come back through onFieldChange into
 * modelFieldChanged, which sets further dirty bits. executeBindings takes a snapshot of the bits
 * and clears them under the lock, then writes the model's title, date, tag and creator name into
 * four text views, with the date formatted through the publish_time string. Bit 0x1 means the
 * whole model changed, 0x2 means property 30 changed, and 0x4 is the invalidate-all bit.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ItemNoteBindingImpl extends ItemNoteBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 come from view ids. Slots 0 to 4, which include the root and the text views
     * written in executeBindings, are found by mapBindings through the views' tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlUserInfo, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.tvLabel, 7);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the array for slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the observed model in field slot 0. The field names do not
        // match the slot numbers. nameView comes from slot 1 and tagView from slot 3, while
        // mboundView1 and mboundView2 sit at slots 2 and 4.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.nameView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is a bit of its own, and both of executeBindings' masks (0x5 and 0x7)
                // include it. So after invalidateAll every view is rewritten, even when no model
                // is set.
                mDirtyFlags = 0x4L;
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
        // 20 is the id this binding treats as the model variable; the same id is passed to
        // notifyPropertyChanged in setModel. Any other id returns false.
        if (20 == variableId) {
            setModel((com.prinelio.learning.model.DocModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.prinelio.learning.model.DocModel Model) {
        // Registration comes first, so the new model's property changes reach onFieldChange under
        // localFieldId 0 in place of the old model's.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row lead to one binding pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return modelFieldChanged((com.prinelio.learning.model.DocModel) object, fieldId);
        }
        return false;
    }
    public final boolean modelFieldChanged(com.prinelio.learning.model.DocModel model, int fieldId) {
        // fieldId 0 is the data binding id for all properties, so it is treated like a new model
        // and sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means flags set by another thread during
            // binding wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.DocModel model = this.model;
        java.lang.String tagViewTag = null;
        java.lang.String createUserName = null;
        java.lang.String mboundView1Anotherandroid_content_ResourcesStringCreateDateTime = null;
        java.lang.String modelTitle = null;

        long dirtyFlagsOr = dirtyFlags & 0x7L;
        // The title is read for any of the three bits, since each one can change it.
        if (dirtyFlagsOr != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                    if (model != null) {
                        // read model.createDateTime
                        mboundView1Anotherandroid_content_ResourcesStringCreateDateTime = model.getCreateDateTime();
                        // read model.tag
                        tagViewTag = model.noteTag();
                        // read model.createUserName
                        createUserName = model.getCreateUserName();
                    }
                // This runs even when the model is null, in which case publish_time is formatted
                // with a null argument. The tag and creator name stay null.
                mboundView1Anotherandroid_content_ResourcesStringCreateDateTime = this.mboundView1.getResources().getString(R.string.publish_time, mboundView1Anotherandroid_content_ResourcesStringCreateDateTime);
            }
        }
        // Mask 0x5 (model replaced, or invalidate-all) refreshes the date, creator name and tag;
        // bit 0x2 alone skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Anotherandroid_content_ResourcesStringCreateDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, createUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, tagViewTag);
        }
        // dirtyFlagsOr already holds only bits from 0x7, so this test is the same as dirtyFlagsOr
        // != 0.
        if ((dirtyFlagsOr & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
