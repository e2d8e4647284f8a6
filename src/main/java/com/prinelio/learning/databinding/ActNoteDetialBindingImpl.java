/*
 * Binds the note detail views to a DocModel and keeps them current. setDoc stores the model,
 * registers it under local field id 0, and sets bits in mDirtyFlags. The bits mean: 0x1 the whole
 * model, 0x4 the title field, 0x2 the included mark layout, and 0x8 a full invalidation.
 * executeBindings takes and clears those bits and pushes only the affected values into the views.
 * The included mark layout binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.prinelio.learning.R;

import app.common2.BindingAdapters;

public class ActNoteDetialBindingImpl extends ActNoteDetialBinding {

    /**
     * Describes 15 binding slots; the layout at slot 1 includes mark_layout, whose binding is
     * placed in slot 8.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"mark_layout"},
            new int[] {8},
            new int[] {R.layout.mark_layout});
        // Views that have ids but no expressions are mapped to slots 9 to 14 so mapBindings can
        // drop them into the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.tvLabel, 10);
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.llBtn, 12);
        sViewsWithIds.put(R.id.btnDelete, 13);
        sViewsWithIds.put(R.id.btnEdit, 14);
    }
    /**
     * Null when slot 7 holds no view; it is only bound when the inflated tree supplied one.
     */
    @Nullable
    public final com.prinelio.learning.databinding.CommonTitleLayoutBinding commonTitle;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Maps the inflated tree into a 15-slot array using the include and id tables, then passes
     * that array to the second constructor.
     */
    public ActNoteDetialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActNoteDetialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases handled in
        // onFieldChange: the doc model (id 0) and the mark layout (id 1).
        super(bindingComponent, root, 2
            , (com.hjq.shape.view.ShapeButton) bindings[13]
            , (com.hjq.shape.view.ShapeButton) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.prinelio.learning.databinding.MarkLayoutBinding) bindings[8]
            , (com.drake.statelayout.StateLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.webkit.WebView) bindings[11]
            );
        // Tags on the bound views are cleared once the views have been mapped into their slots.
        this.headImage.setTag(null);
        // Registers the included mark layout as a child binding of this one.
        setContainedBinding(this.markLayout);
        this.commonTitle = bindings[7] != null ? com.prinelio.learning.databinding.CommonTitleLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.noteTitleText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views are filled before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 replaces earlier bits; 0x8 lies in both the 0x9 and 0xd masks, so both
        // update blocks in executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so it rebinds in the same pass.
        markLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding or the included mark layout still has unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 20 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 20 is the BR id of the DocModel variable
        if (20 == variableId) {
            setDoc((com.prinelio.learning.model.DocModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoc(@Nullable com.prinelio.learning.model.DocModel Model) {
        // Observes the new model under local field id 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, Model);
        this.mDoc = Model;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new model refreshes every doc-derived view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the doc model and id 1 the mark layout; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDoc((com.prinelio.learning.model.DocModel) object, fieldId);
            case 1 :
                return onChangeMarkLayout((com.prinelio.learning.databinding.MarkLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDoc(com.prinelio.learning.model.DocModel Model, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkLayout(com.prinelio.learning.databinding.MarkLayoutBinding Mark, int fieldId) {
        // Only a whole-object change of the mark layout is recorded, as bit 0x2. No mask below
        // tests that bit; the included layout is refreshed through executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included mark layout observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        markLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes arriving during binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        java.lang.String stringValue1 = null;
        com.prinelio.learning.model.DocModel doc = mDoc;
        java.lang.String stringName = null;
        java.lang.String createUserUrl = null;
        java.lang.String stringDateTimeAndCreateDateTime = null;
        java.lang.String createUserName = null;

        // Mask 0x9 covers a new model (0x1) or a full invalidation (0x8). With a null doc every
        // value stays null, and the publish time string is still formatted with a null argument.
        if ((dirtyFlags & 0x9L) != 0) {
            // read doc.createBy
            if (doc != null) {
                // Through these locals, getCreateBy feeds the head image, getCreateDateTime feeds
                // the publish time, getCreateUserName feeds nameText, and getTag feeds tagText.
                createUserName = doc.getCreateBy();
                stringValue = doc.getTag();
                createUserUrl = doc.getCreateDateTime();
                stringDateTimeAndCreateDateTime = doc.getCreateUserName();
            }

            // The creation time is formatted into the publish_time string resource for dateText.
            stringName = dateText.getResources().getString(R.string.publish_time, createUserUrl);
        }

        // Mask 0xd adds the title bit 0x4 to 0x9, so the title is read on a new model, a full
        // invalidation or a title change.
        if ((dirtyFlags & 0xdL) != 0) {

            // read doc.title
            if (doc != null) {
                stringValue1 = doc.getTitle();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.bindHeadImage(this.headImage, createUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, stringName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringDateTimeAndCreateDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, stringValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTitleText, stringValue1);
        }
        // The included mark layout runs its own pending bindings in the same pass, after this
        // binding's views are set.
        executeBindingsOn(markLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
