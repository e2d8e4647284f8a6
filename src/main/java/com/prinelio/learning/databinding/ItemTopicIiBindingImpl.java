/*
 * Binds a DCTopicModel to the AppCompatTextView of the item_topic_ii layout through one dirty-flag
 * word. setModel, called directly or via setVariable, registers the object in observer slot 0,
 * stores it in mModel and sets bit 0x1; whole-object change callbacks set the same bit, and
 * invalidateAll sets 0x2. executeBindings, run after requestRebind, copies and clears the bits
 * under the lock and, if either is set, writes the model's label to tvTopic.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTopicIiBindingImpl extends ItemTopicIiBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTopicIiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemTopicIiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, matching the single slot 0 that setModel
        // registers; bindings[0] is the layout root, cast to the text view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.tvTopic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the binding id of the model variable
        if (20 == variableId) {
            setModel((com.prinelio.learning.model.DCTopicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.prinelio.learning.model.DCTopicModel Label) {
        // updateRegistration points slot 0 at the new object, so later change callbacks come from
        // it.
        updateRegistration(0, Label);
        this.mModel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.prinelio.learning.model.DCTopicModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.prinelio.learning.model.DCTopicModel Label, int fieldId) {
        // A change reported for one named property returns false; only BR._all marks the label
        // dirty.
        if (fieldId == com.prinelio.learning.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        com.prinelio.learning.model.DCTopicModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: invalidateAll with no model gives flags 0x2, so this read is skipped
                // and setText receives null, blanking the view. After a setModel both bits may be
                // set, but the label is still read only once.
                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, modelLabel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
}
