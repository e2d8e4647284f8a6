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
 * Generated-style base of the dialog_live_pay layout: the views it finds by id.
 */
public abstract class DialogLivePayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView payButton;

  protected DialogLivePayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView closeIcon, android.widget.TextView priceText, com.hjq.shape.view.ShapeTextView payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.priceText = priceText;
    this.payButton = payButton;
  }

  @NonNull
  public static DialogLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLivePayBinding>inflateInternal(inflater, R.layout.dialog_live_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLivePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLivePayBinding>inflateInternal(inflater, R.layout.dialog_live_pay, null, false, component);
  }

  public static DialogLivePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLivePayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLivePayBinding) ViewDataBinding.bind(component, view, R.layout.dialog_live_pay);
  }
}
