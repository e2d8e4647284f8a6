/*
 * Holds typed references to R.layout.activity_login, including three nested bindings for the
 * username, phone and email login sections. The binding is created by inflating the layout or by
 * binding an existing root. Every inflate and bind overload routes to the library's
 * inflateInternal or bind with this layout id. A missing component is replaced by
 * DataBindingUtil's default, and the subclass constructor supplies every view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hjq.shape.view.ShapeTextView;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.activity_login; ActivityLoginBindingImpl maps the views. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Plain view reference taken directly from its slot.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llLoginMode;

  /**
   * Each of the username, phone and email sections is its own nested binding, built from the root
   * view of its include.
   */
  @NonNull
  public final UsernameLoginLayoutBinding usernameLogin;

  @NonNull
  public final PhoneLoginLayoutBinding phoneLogin;

  @NonNull
  public final EmailLoginLayoutBinding emailLogin;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvRegister;

  /**
   * Only the subclass calls this, with views in the same order as the parameter list;
   * _localFieldCount is the number of observable fields watched, and the subclass passes 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, LinearLayout llLoginMode, UsernameLoginLayoutBinding usernameLogin, PhoneLoginLayoutBinding phoneLogin, EmailLoginLayoutBinding emailLogin, ShapeTextView tvLogin, AppCompatCheckBox cbAgreement, TextView tvUserAgreement, TextView tvPrivate, TextView tvRegister) {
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and gets no layout params derived
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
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
    // The inflated view is added to root only when attachToRoot is true; otherwise root just
    // supplies layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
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
    // view must be the root of an inflated activity_login, because the cast relies on the library
    // mapping that layout id to this binding class.
    return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
  }
}
