/*
 * Fills the account-security screen from the account model and the password flag, and tracks which
 * views need redrawing in a bit mask. Each setter stores its value, sets its own bit (0x1 for the
 * password flag, 0x2 for the model) and requests a rebind. invalidateAll sets 0x4, which both
 * groups test for, so a full refresh redraws every bound view. executeBindings takes and clears
 * the mask, computes texts and colors only for the dirty groups, then writes them to the views.
 * Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.prinelio.learning.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.xinwei.UserModel2;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids go into slots 8–11 of the 12-entry array that mapBindings fills, and the
        // constructor reads them back by those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 8);
        sViewsWithIds.put(R.id.tvLoginMode, 9);
        sViewsWithIds.put(R.id.llAccountCancellation, 10);
        sViewsWithIds.put(R.id.tvOutLogin, 11);
    }
    // views
    @Nullable
    public final CommonTitleLayoutBinding commonTitleLayout;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by slot, so the other
        // constructor can cast each one by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.drake.statelayout.StateLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 7 holds an included title layout; when that view is absent the field stays null.
        this.commonTitleLayout = bindings[7] != null ? CommonTitleLayoutBinding.bind((View) bindings[7]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views for lookup.
        this.mboundView0.setTag(null);
        this.accountText.setTag(null);
        this.emailBindText.setTag(null);
        this.phoneBindText.setTag(null);
        this.studentIdText.setTag(null);
        this.updatePwdText.setTag(null);
        this.wechatBindText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 alone is enough, because both the 0x5 and 0x6
                // tests in executeBindings include it.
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
        // 14: isSetPwd, 1: accountModel
        if (14 == variableId) {
            setIsSetPwd((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAccountModel((com.prinelio.learning.model.xinwei.UserModel2) variable);
        }
        else {
            // false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSetPwd(@Nullable java.lang.Boolean IsSetPwd) {
        // The field is written before the bit is set and the rebind is requested, so
        // executeBindings reads the new value.
        this.mIsSetPwd = IsSetPwd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAccountModel(@Nullable com.prinelio.learning.model.xinwei.UserModel2 AccountModel) {
        this.mAccountModel = AccountModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter that runs during this
            // pass sets a fresh bit and triggers another pass, instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isSetPwd = mIsSetPwd;
        UserModel2 accountModel = mAccountModel;
        // 0x5 covers a password-flag change or a full refresh. Example: after only
        // setIsSetPwd(true) the mask is 0x1, so pwdDirty is 1 and modelDirty is 0, and only
        // updatePwdText is written, with six asterisks.
        long pwdDirty = dirtyFlags & 0x5L;
        String pwdText;
        if (pwdDirty != 0L) {
            // safeUnbox turns null into false, so a missing flag shows the not_setting string.
            boolean pwdSet = safeUnbox(isSetPwd);
            if (pwdDirty != 0L) {
                dirtyFlags |= pwdSet ? 0x10000L : 0x8000L;
            }
            pwdText = pwdSet ? "******" : updatePwdText.getResources().getString(R.string.not_setting);
        } else {
            pwdText = null;
        }
        boolean phoneEmpty = false;
        long modelDirty = dirtyFlags & 0x6L;
        String mobilePhone;
        int wechatColor;
        boolean emailUnbound;
        int phoneColor;
        int emailColor;
        boolean wechatBound;
        String userName;
        String userNumber;
        if (modelDirty != 0L) {
            boolean bindWechat = false;
            boolean bindEmail;
            // A null model is treated as a user with no phone, email or WeChat binding: each of
            // those rows shows the unbind text in the grey color, and the name and number come out
            // null.
            if (accountModel != null) {
                bindWechat = accountModel.isBindWechat();
                mobilePhone = accountModel.getMobilePhone();
                bindEmail = accountModel.isBindEmail();
                userName = accountModel.getUserName();
                userNumber = accountModel.getUserNumber();
            } else {
                mobilePhone = null;
                bindEmail = false;
                userName = null;
                userNumber = null;
            }
            if (modelDirty != 0L) {
                // These bits live only in the local copy; 0x40 is checked below to decide whether
                // to read the WeChat name.
                dirtyFlags |= bindWechat ? (0x40L | 0x4000L) : (0x20L | 0x2000L);
            }
            wechatColor = bindWechat ? getColorFromResource(wechatBindText, R.color.color333333)
                    : getColorFromResource(wechatBindText, R.color.color_aaaaaa);
            // An empty string counts the same as null here, so a blank phone number is shown as
            // unbound.
            boolean empty = TextUtils.isEmpty(mobilePhone);
            emailUnbound = !bindEmail;
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= empty ? (0x10L | 0x1000L) : (0x8L | 0x800L);
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= emailUnbound ? (0x100L | 0x400L) : (0x80L | 0x200L);
            }
            phoneColor = empty ? getColorFromResource(phoneBindText, R.color.color_aaaaaa)
                    : getColorFromResource(phoneBindText, R.color.color333333);
            emailColor = emailUnbound ? getColorFromResource(emailBindText, R.color.color_aaaaaa)
                    : getColorFromResource(emailBindText, R.color.color333333);
            wechatBound = bindWechat;
            phoneEmpty = empty;
        } else {
            // These are placeholders only; the views are not written on this path because
            // textDirty is zero.
            wechatBound = false;
            wechatColor = 0;
            emailColor = 0;
            mobilePhone = null;
            emailUnbound = false;
            phoneColor = 0;
            userName = null;
            userNumber = null;
        }
        long textDirty = dirtyFlags & 0x6L;
        String phoneText = textDirty != 0L
                ? (phoneEmpty ? phoneBindText.getResources().getString(R.string.unbind) : mobilePhone)
                : null;
        // The WeChat name is read only when WeChat is bound (bit 0x40), and the email only when it
        // is bound (bit 0x200). This way the model is not queried for values that would be
        // replaced by the unbind text.
        String wechatName = (dirtyFlags & 0x40L) != 0L && accountModel != null ? accountModel.getWechatName() : null;
        String emailText = (dirtyFlags & 0x200L) != 0L && accountModel != null ? accountModel.getEmail() : null;
        String wechatText;
        if (textDirty != 0L) {
            wechatText = wechatBound ? wechatName : wechatBindText.getResources().getString(R.string.unbind);
            if (emailUnbound) {
                // Replaces the email read above, which is null in this case because bit 0x200 is
                // set only for a bound email.
                emailText = emailBindText.getResources().getString(R.string.unbind);
            }
        } else {
            emailText = null;
            wechatText = null;
        }
        // Every model-driven view is rewritten on any model change or full refresh, even if only
        // one field of the model differs.
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.accountText, userName);
            this.emailBindText.setTextColor(emailColor);
            TextViewBindingAdapter.setText(this.emailBindText, emailText);
            this.phoneBindText.setTextColor(phoneColor);
            TextViewBindingAdapter.setText(this.phoneBindText, phoneText);
            TextViewBindingAdapter.setText(this.studentIdText, userNumber);
            this.wechatBindText.setTextColor(wechatColor);
            TextViewBindingAdapter.setText(this.wechatBindText, wechatText);
        }
        // Tested with the same 0x5 mask as pwdDirty, so pwdText here is always one of the two
        // computed strings and never the null placeholder.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.updatePwdText, pwdText);
        }
    }

}
