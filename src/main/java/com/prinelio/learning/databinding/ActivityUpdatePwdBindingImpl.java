/*
 * Implements the update-password binding with a bit mask, mDirtyFlags, that records what changed
 * since the last pass. Bit 0x1 is set by setIsSetPwd and bit 0x2 by invalidateAll. executeBindings
 * copies and clears the mask under the object lock, then reapplies the hints and visibility
 * whenever either bit is set. The constructor maps the inflated tree into a six-slot array, hands
 * slots to the parent constructor, binds the included title layout and calls invalidateAll, so the
 * first frame is always fully bound.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ActivityUpdatePwdBindingImpl extends ActivityUpdatePwdBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include entries handled through this table. The title view is instead
        // picked up as a plain slot and wrapped manually below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvSubmit has no bound expression, so it is located by id and placed in slot 5 of the
        // bindings array.
        sViewsWithIds.put(R.id.tvSubmit, 5);
    }
    // views
    @Nullable
    public final CommonTitleLayoutBinding titleBinding;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityUpdatePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 to 3 are the old, new and confirm inputs, 4 is
        // the title include and 5 is the submit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityUpdatePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags on views that carry expressions, so they are not mistaken for binding
        // markers later.
        this.etAgainPwd.setTag(null);
        this.etNewPwd.setTag(null);
        this.etOldPwd.setTag(null);
        // Slot 4 can be null when the layout variant lacks the title include.
        // CommonTitleLayoutBinding.bind throws if the include exists but misses one of its
        // required children.
        this.titleBinding = (bindings[4] != null) ? CommonTitleLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, after all fields are assigned, because it can lead to executeBindings
        // reading etOldPwd and the other views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. This also replaces the all-ones initial value of the
                // field with the single bit 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id this layout accepts. The same value is passed to
        // notifyPropertyChanged in setIsSetPwd. Any other id is rejected and false is returned.
        if (14 == variableId) {
            // The cast throws ClassCastException if a non-Boolean is passed under this id.
            setIsSetPwd((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSetPwd(@Nullable java.lang.Boolean IsSetPwd) {
        // Stores the value before the lock is taken. Only the flag update is synchronised with
        // executeBindings.
        this.mIsSetPwd = IsSetPwd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the variable's id so observers of the binding see the
        // change.
        notifyPropertyChanged(14);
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
            // Snapshot and reset happen together under the lock, so a setter call arriving
            // mid-pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSetPwd = mIsSetPwd;
        java.lang.String isSetPwdEtNewPwdAndroidStringPleaseEnterNewPwdEtNewPwdAndroidStringPleaseEnterPassword = null;
        int isSetPwdViewVISIBLEViewGONE = 0;
        java.lang.String isSetPwdEtAgainPwdAndroidStringPleaseEnterConfirmPwdEtAgainPwdAndroidStringPleaseEnterPasswordAgain = null;

        // Mask 0x3 covers both the setter bit 0x1 and the invalidate bit 0x2. For example, after
        // invalidateAll the mask is 0x2, and 0x2 & 0x3 is nonzero, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if ((dirtyFlags & 0x3L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(isSetPwd)) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // safeUnbox turns null into false. With isSetPwd true the hint is
                // please_enter_new_pwd; with false or null it is please_enter_password.
                isSetPwdEtNewPwdAndroidStringPleaseEnterNewPwdEtNewPwdAndroidStringPleaseEnterPassword = ((androidx.databinding.ViewDataBinding.safeUnbox(isSetPwd)) ? (etNewPwd.getResources().getString(R.string.please_enter_new_pwd)) : (etNewPwd.getResources().getString(R.string.please_enter_password)));
                // Same rule for the confirm field: true gives please_enter_confirm_pwd, and false
                // or null gives please_enter_password_again.
                isSetPwdEtAgainPwdAndroidStringPleaseEnterConfirmPwdEtAgainPwdAndroidStringPleaseEnterPasswordAgain = ((androidx.databinding.ViewDataBinding.safeUnbox(isSetPwd)) ? (etAgainPwd.getResources().getString(R.string.please_enter_confirm_pwd)) : (etAgainPwd.getResources().getString(R.string.please_enter_password_again)));
            // The old-password input is shown only when isSetPwd is true. For null or false it
            // becomes GONE, so it takes no layout space.
            isSetPwdViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isSetPwd)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are touched only inside this guard, so a pass with no relevant bits set leaves
            // the hints unchanged.
            this.etAgainPwd.setHint(isSetPwdEtAgainPwdAndroidStringPleaseEnterConfirmPwdEtAgainPwdAndroidStringPleaseEnterPasswordAgain);
            this.etNewPwd.setHint(isSetPwdEtNewPwdAndroidStringPleaseEnterNewPwdEtNewPwdAndroidStringPleaseEnterPassword);
            this.etOldPwd.setVisibility(isSetPwdViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
