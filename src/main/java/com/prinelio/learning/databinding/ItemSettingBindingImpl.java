/*
 * Binds a SettingModel's text to the single label in the item_setting row. The constructor
 * resolves a three-slot view array, passes the SlideButton to the parent, keeps the root layout
 * and the label, and calls invalidateAll. setSetting sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, then writes setting.getText() into
 * tvSettingText. The SlideButton is found by id and receives no value from the model in this
 * class.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.SettingModel;
import com.prinelio.learning.ui.widget.SlideButton;

public class ItemSettingBindingImpl extends ItemSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    public static final SparseIntArray sViewsWithIds=new SparseIntArray();
    static{
        // slide has no binding expression, so it is found by id into slot 2.
        sViewsWithIds.put(R.id.slide,2);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvSettingText;
    public long dirtyFlags = -1;



    public ItemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // The three slots are laid out as follows: 0 is rootLayout, 1 is tvSettingText and 2 is
        // slide. The casts below depend on this order.
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0
                , (SlideButton) bindings[2]
        );

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        tvSettingText = (AppCompatTextView) bindings[1];
        tvSettingText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigning 0x2 replaces any pending 0x1, which is fine because 0x2 alone
                    // causes a full pass.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together lets a setSetting that runs during the update
            // set a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

            java.lang.String settingText1 = null;
        SettingModel setting = mSetting;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null setting leaves settingText1 null, so the label receives null text.
                if (setting != null) {
                    // read setting.text
                    settingText1 = setting.getText();
                }
        }
        // The label is only written when bit 0x1 or 0x2 was taken.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvSettingText, settingText1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        @Override
        public void setSetting(@Nullable  SettingModel Setting) {
            this.mSetting = Setting;
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // 27 is the binding id of the setting variable
            notifyPropertyChanged(27);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId
        , Object object
        , int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 27 is accepted and cast to SettingModel. Any other id returns false.
            if (27 == variableId) {
                setSetting((SettingModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
