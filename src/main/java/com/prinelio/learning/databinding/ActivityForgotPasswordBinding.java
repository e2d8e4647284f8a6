/*
 * Holds typed references to the forgot-password layout's views: phone and email inputs with their
 * code buttons, a password field, a tab layout, a confirm button and tip and error text. It also
 * offers static ways to inflate that layout or bind an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_forgot_password, which produces
 * the concrete subclass that fills these fields through the constructor.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText emailCodeInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText pwdInput;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView codeButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView emailCodeButton;

  @NonNull
  public final TextView errorPhoneText;

  @NonNull
  public final TextView tipsText;

  /**
   * Arguments arrive by position from the subclass. Their names follow the layout ids while the
   * fields use other names, so etCode lands in codeInput, tvCode in codeButton and tvTips in
   * tipsText.
   */
  public ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etCode, TextInputEditText etEmail, TextInputEditText etEmailCode,
      TextInputEditText etPhone, TextInputEditText etPwd, LinearLayout llEmail,
      LinearLayout llPhone, DslTabLayout tab, AppCompatTextView tvCode,
      AppCompatTextView tvConfirm, AppCompatTextView tvEmailCode, TextView tvErrorPhone,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = etCode;
    this.emailInput = etEmail;
    this.emailCodeInput = etEmailCode;
    this.phoneInput = etPhone;
    this.pwdInput = etPwd;
    this.emailLayout = llEmail;
    this.phoneLayout = llPhone;
    this.tabLayout = tab;
    this.codeButton = tvCode;
    this.confirmButton = tvConfirm;
    this.emailCodeButton = tvEmailCode;
    this.errorPhoneText = tvErrorPhone;
    this.tipsText = tvTips;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflateIntoRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateIntoRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (ActivityForgotPasswordBinding)ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflateIntoRootWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityForgotPasswordBinding)ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; it is expected to come from activity_forgot_password.
   */
  public static ActivityForgotPasswordBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForgotPasswordBinding)ViewDataBinding.bind(component, view, R.layout.activity_forgot_password);
  }
}
