/*
 * Declares the pay-success screen's data binding: three text-view fields plus static factories
 * that inflate or bind the activity_pay_success layout. The one-argument and three-argument
 * inflate calls and the one-argument bind take DataBindingUtil's default component and delegate to
 * the @Deprecated overloads that take a component explicitly. Those overloads hand the layout id
 * to the data binding base class, which builds the concrete subclass.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backHomeText;

  @NonNull
  public final AppCompatTextView goStudyText;

  @NonNull
  public final AppCompatTextView orderNumText;

  public ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBackHome, AppCompatTextView tvGoStudy, AppCompatTextView tvOrderNum) {
    // _localFieldCount is passed up unchanged; it is the number of observed fields the base class
    // tracks, and the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeText = tvBackHome;
    this.goStudyText = tvGoStudy;
    this.orderNumText = tvOrderNum;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. The four-argument form uses the caller's root and attach
    // flag, while the two-argument form below passes a null root and false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id on an already inflated view, and the
    // cast narrows it to this type.
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
