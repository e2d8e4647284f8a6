/*
 * Declares the typed view fields of the activity_bind_wechat layout and the static ways to obtain
 * a binding for it. The seventeen fields include six TextInputEditText inputs, the
 * ShapeableImageView ivWechatAvatar, a DslTabLayout and the three LinearLayout containers
 * llAccountLogin, llEmailLogin and llPhoneLogin. Each inflate overload ends in inflateInternal and
 * each bind overload ends in ViewDataBinding.bind, both with R.layout.activity_bind_wechat; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views it receives.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityBindWechatBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etEmailCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final ShapeableImageView ivWechatAvatar;

  @NonNull
  public final LinearLayout llAccountLogin;

  @NonNull
  public final LinearLayout llEmailLogin;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBindAndLogin;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvEmailCode;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvNewUser;

  /**
   * All seventeen views are positional and several neighbours share a type, six TextInputEditText
   * in a row and three LinearLayout after them, so a caller that swaps two of them still compiles
   * and binds the wrong view.
   */
  public ActivityBindWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etAccount, TextInputEditText etCode, TextInputEditText etEmail,
      TextInputEditText etEmailCode, TextInputEditText etPhone, TextInputEditText etPwd,
      ShapeableImageView ivWechatAvatar, LinearLayout llAccountLogin, LinearLayout llEmailLogin,
      LinearLayout llPhoneLogin, DslTabLayout tab, AppCompatTextView tvBindAndLogin,
      AppCompatTextView tvCode, AppCompatTextView tvEmailCode, TextView tvErrorEmail,
      TextView tvErrorPhone, TextView tvNewUser) {
    // _localFieldCount goes straight to ViewDataBinding; the fields below are final, so each view
    // is fixed once the binding is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etEmailCode = etEmailCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivWechatAvatar = ivWechatAvatar;
    this.llAccountLogin = llAccountLogin;
    this.llEmailLogin = llEmailLogin;
    this.llPhoneLogin = llPhoneLogin;
    // The parameter is named tab but is exposed as tabLayout.
    this.tabLayout = tab;
    this.tvBindAndLogin = tvBindAndLogin;
    this.tvCode = tvCode;
    this.tvEmailCode = tvEmailCode;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorPhone = tvErrorPhone;
    this.tvNewUser = tvNewUser;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this abstract type for
    // R.layout.activity_bind_wechat; root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ActivityBindWechatBinding>inflateInternal(inflater, R.layout.activity_bind_wechat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, matching the single-argument inflate that calls it.
    return ViewDataBinding.<ActivityBindWechatBinding>inflateInternal(inflater, R.layout.activity_bind_wechat, null, false, component);
  }

  public static ActivityBindWechatBinding bind(@NonNull View view) {
    // Delegates with the default component, so callers need no component of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_bind_wechat, the layout id that bind is keyed
    // on; any other view fails the lookup or the cast.
    return (ActivityBindWechatBinding)bind(component, view, R.layout.activity_bind_wechat);
  }
}
