/*
 * Declares the data-binding holder for the act_find_pwd layout: thirteen final view references
 * that a subclass supplies through the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the act_find_pwd layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The library
 * then constructs whichever binding class it has registered for that layout, and the result is
 * cast to this type.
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
import com.hjq.shape.view.ShapeTextView;

public abstract class ActFindPwdBinding extends ViewDataBinding {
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
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEmailCode;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Views arrive by position, so the argument order here must match the order in which a subclass
   * passes its mapped views; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActFindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etCode, TextInputEditText etEmail, TextInputEditText etEmailCode,
      TextInputEditText etPhone, TextInputEditText etPwd, LinearLayout llEmail,
      LinearLayout llPhone, DslTabLayout tab, AppCompatTextView tvCode, ShapeTextView tvConfirm,
      AppCompatTextView tvEmailCode, TextView tvErrorPhone, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etEmailCode = etEmailCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.tab = tab;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvEmailCode = tvEmailCode;
    this.tvErrorPhone = tvErrorPhone;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded as given, so any attaching is done during inflation
    // rather than by a separate addView.
    return ViewDataBinding.<ActFindPwdBinding>inflateInternal(inflater, R.layout.act_find_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActFindPwdBinding>inflateInternal(inflater, R.layout.act_find_pwd, null, false, component);
  }

  public static ActFindPwdBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActFindPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for act_find_pwd being a subclass of this type;
    // ViewDataBinding.bind looks it up by layout id.
    return (ActFindPwdBinding)bind(component, view, R.layout.act_find_pwd);
  }
}
