/*
 * Declares the typed view fields of the phone-binding layout, two TextInputEditText inputs plus
 * the text views around them, and the static factories that create a binding for it. inflate
 * overloads end in inflateInternal with R.layout.activity_bind_phone, bind overloads in
 * ViewDataBinding.bind with that id, and the forms without a component use
 * DataBindingUtil.getDefaultComponent(). Views are stored as handed over by the constructor.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AppCompatTextView tvBind;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final AppCompatTextView tvErrorPhone;

  @NonNull
  public final TextView tvHint;

  /**
   * The seven views are positional; etCode and etPhone share a type, as do several text views, so
   * swapping two of them in a caller still compiles.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etCode, TextInputEditText etPhone, AppCompatTextView tvBind,
      AppCompatTextView tvCode, TextView tvErrorCode, AppCompatTextView tvErrorPhone,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvBind = tvBind;
    this.tvCode = tvCode;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorPhone = tvErrorPhone;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this abstract type for
    // R.layout.activity_bind_phone.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_bind_phone, the layout id the lookup is keyed
    // on.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
