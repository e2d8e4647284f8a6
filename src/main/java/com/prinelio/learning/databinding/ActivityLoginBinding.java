package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

/**
 * Generated-style base of the activity_login layout: the views it finds by id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llLoginMode;

  @NonNull
  public final com.prinelio.learning.databinding.UsernameLoginLayoutBinding usernameLogin;

  @NonNull
  public final com.prinelio.learning.databinding.PhoneLoginLayoutBinding phoneLogin;

  @NonNull
  public final com.prinelio.learning.databinding.EmailLoginLayoutBinding emailLogin;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView tvLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbAgreement;

  @NonNull
  public final android.widget.TextView tvUserAgreement;

  @NonNull
  public final android.widget.TextView tvPrivate;

  @NonNull
  public final android.widget.TextView tvRegister;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivBack, android.widget.LinearLayout llLoginMode, com.prinelio.learning.databinding.UsernameLoginLayoutBinding usernameLogin, com.prinelio.learning.databinding.PhoneLoginLayoutBinding phoneLogin, com.prinelio.learning.databinding.EmailLoginLayoutBinding emailLogin, com.hjq.shape.view.ShapeTextView tvLogin, androidx.appcompat.widget.AppCompatCheckBox cbAgreement, android.widget.TextView tvUserAgreement, android.widget.TextView tvPrivate, android.widget.TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llLoginMode = llLoginMode;
    this.usernameLogin = usernameLogin;
    this.phoneLogin = phoneLogin;
    this.emailLogin = emailLogin;
    this.tvLogin = tvLogin;
    this.cbAgreement = cbAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivate = tvPrivate;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
