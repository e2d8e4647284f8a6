/*
 * Abstract data-binding holder for the act_bind_email layout. It exposes seven of the layout's
 * views as final fields and offers static factories that either inflate the layout or wrap a view
 * already inflated from it. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. Those twins end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_bind_email. A subclass
 * such as ActBindEmailBindingImpl finds the views and passes them to the constructor.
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

public abstract class ActBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AppCompatTextView bindButton;

  @NonNull
  public final AppCompatTextView sendCodeButton;

  @NonNull
  public final TextView codeErrorText;

  @NonNull
  public final AppCompatTextView emailErrorText;

  @NonNull
  public final TextView hintText;

  /**
   * Parameters are positional, and four share the type AppCompatTextView, so a swapped argument
   * still compiles. ActBindEmailBindingImpl fills them from fixed slots of its bindings array; for
   * example, slot 5 (R.id.etCode) becomes codeInput.
   */
  public ActBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etCode, TextInputEditText etEmail, AppCompatTextView tvBind,
      AppCompatTextView tvCode, TextView tvErrorCode, AppCompatTextView tvErrorEmail, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = etCode;
    this.emailInput = etEmail;
    this.bindButton = tvBind;
    this.sendCodeButton = tvCode;
    this.codeErrorText = tvErrorCode;
    this.emailErrorText = tvErrorEmail;
    this.hintText = tvHint;
  }

  @NonNull
  public static ActBindEmailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActBindEmailBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, the inflater also uses it to build the inflated view's layout params,
    // even if attachToRoot is false.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActBindEmailBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActBindEmailBinding>inflateInternal(inflater, R.layout.act_bind_email, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActBindEmailBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActBindEmailBinding>inflateInternal(inflater, R.layout.act_bind_email, root, attachToRoot, bindingComponent);
  }

  public static ActBindEmailBinding bindView(@NonNull View rootView) {
    return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActBindEmailBinding bindViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (ActBindEmailBinding) bind(bindingComponent, rootView, R.layout.act_bind_email);
  }
}
