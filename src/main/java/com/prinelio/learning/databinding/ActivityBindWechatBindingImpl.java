/*
 * Binds the WeChat-binding screen by mapping its views into a 20-slot array and passing them to
 * the base class, with no variables or observed fields to track. The static id table assigns slots
 * 3 to 19, while slots 0, 1 and 2 hold the root, the content container and the included title
 * view. Binding state is a single dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ActivityBindWechatBindingImpl extends ActivityBindWechatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; every slot here must stay below the
        // count of 20 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivWechatAvatar, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.llAccountLogin, 5);
        sViewsWithIds.put(R.id.etAccount, 6);
        sViewsWithIds.put(R.id.etPwd, 7);
        sViewsWithIds.put(R.id.llPhoneLogin, 8);
        sViewsWithIds.put(R.id.etPhone, 9);
        sViewsWithIds.put(R.id.etCode, 10);
        sViewsWithIds.put(R.id.tvCode, 11);
        sViewsWithIds.put(R.id.tvErrorPhone, 12);
        sViewsWithIds.put(R.id.llEmailLogin, 13);
        sViewsWithIds.put(R.id.etEmail, 14);
        sViewsWithIds.put(R.id.etEmailCode, 15);
        sViewsWithIds.put(R.id.tvEmailCode, 16);
        sViewsWithIds.put(R.id.tvErrorEmail, 17);
        sViewsWithIds.put(R.id.tvBindAndLogin, 18);
        sViewsWithIds.put(R.id.tvNewUser, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @Nullable
    public final CommonTitleLayoutBinding titleBinding;

    public ActivityBindWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 20 slots, one more than the highest index 19 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityBindWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must use the slot given in sViewsWithIds, e.g. etCode is slot 10 and etPhone slot 9; a
        // view of another type fails the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.angcyo.tablayout.DslTabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the mapped root view, as is done for the content layout below.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The included title slot can be null, and then titleBinding stays null instead of binding
        // an absent view.
        this.titleBinding = bindings[2] != null ? CommonTitleLayoutBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // The field initializer has already set all dirty bits once super returned, so this call
        // leaves only the single bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, since zero local fields were registered through the base
        // constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
