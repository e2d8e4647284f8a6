/*
 * Holds the views of a phone sign-up form: phone and code inputs, a code text, a phone error text,
 * an agreement checkbox with its user-agreement and privacy texts, and a register text. Static
 * inflate and bind methods resolve the activity_new_user_bind_wechat layout through
 * ViewDataBinding, and the shorter overloads supply the default binding component.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityNewUserBindWechatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final TextView phoneErrorText;

  @NonNull
  public final AppCompatTextView privacyText;

  @NonNull
  public final AppCompatTextView registerText;

  @NonNull
  public final AppCompatTextView userAgreementText;

  public ActivityNewUserBindWechatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbAgreement, TextInputEditText etCode,
      TextInputEditText etPhone, AppCompatTextView tvCode, TextView tvErrorPhone,
      AppCompatTextView tvPrivate, AppCompatTextView tvRegisterAndLogin,
      AppCompatTextView tvUserAgreement) {
    // Parameters are stored under new field names, such as etPhone as phoneInput, etCode as
    // codeInput and tvErrorPhone as phoneErrorText. The two TextInputEditText parameters share a
    // type, so swapping them at a call site would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = cbAgreement;
    this.codeInput = etCode;
    this.phoneInput = etPhone;
    this.codeText = tvCode;
    this.phoneErrorText = tvErrorPhone;
    this.privacyText = tvPrivate;
    this.registerText = tvRegisterAndLogin;
    this.userAgreementText = tvUserAgreement;
  }

  @NonNull
  public static ActivityNewUserBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewUserBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewUserBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<ActivityNewUserBindWechatBinding>inflateInternal(inflater, R.layout.activity_new_user_bind_wechat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewUserBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the returned view unattached.
    return ViewDataBinding.<ActivityNewUserBindWechatBinding>inflateInternal(inflater, R.layout.activity_new_user_bind_wechat, null, false, component);
  }

  public static ActivityNewUserBindWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewUserBindWechatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding creates for the view, and the result is
    // cast to this type.
    return (ActivityNewUserBindWechatBinding)bind(component, view, R.layout.activity_new_user_bind_wechat);
  }
}
