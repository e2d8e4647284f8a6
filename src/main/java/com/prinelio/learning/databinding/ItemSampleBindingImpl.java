/*
 * Concrete binding for item_sample that shows a SampleModel's type name in a TextView. The root
 * LinearLayout and the type-name view take slots 0 and 1 of the mapped array, and the RecyclerView
 * is placed in slot 2 by id. setModel, or setVariable with id 20, stores the model, raises bit 0x1
 * and requests a rebind, while invalidateAll raises bit 0x2. executeBindings takes and clears the
 * flags under the lock. If either bit is set, it writes getTypeName to the text view, or null when
 * there is no model.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.SampleModel;

public class ItemSampleBindingImpl extends ItemSampleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rvTitle needs an entry in this table; slot 2 follows slots 0 and 1, which are taken
        // by the root and tvTypeName.
        sViewsWithIds.put(R.id.rvTitle, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTypeName;

    public ItemSampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root, tvTypeName and rvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTypeName = (TextView) bindings[1];
        // Clears the view's binding tag once the reference is held, as is also done for the root
        // above.
        this.tvTypeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything". Because executeBindings tests the mask 0x3,
                // this bit alone forces the text to refresh even when no model was ever set.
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
        // 20 is the binding variable id of the model
        if (20 == variableId) {
            setModel((SampleModel) variable);
        }
        else {
            // Any other id is reported as not handled, because model is the only variable in this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SampleModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that property 20, the
        // model, changed.
        notifyPropertyChanged(20);
        // A rebind is requested rather than done here, so several setModel calls before the next
        // pass end in one executeBindings call.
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
            // The flags are copied and zeroed together under the lock, so a setModel that arrives
            // during the pass raises new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTypeName = null;
        SampleModel model = this.model;

        // Worked example: after only setModel, the flags are 0x1, and 0x1 & 0x3 = 0x1, so the name
        // is read. After only the constructor, the flags are 0x2, and the name is still read. With
        // the flags at 0, nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.typeName
                    modelTypeName = model.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When model is null, modelTypeName stays null and that null is passed to the adapter,
            // so an old type name does not stay on screen.
            TextViewBindingAdapter.setText(this.tvTypeName, modelTypeName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
