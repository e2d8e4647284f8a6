/*
 * Declares the abstract binding for layout item_personal_statis3, exposing a divider view and two
 * text views as final fields that a subclass supplies. Every static inflate and bind overload ends
 * in a ViewDataBinding helper called with this layout's id and a binding component.
 * DataBindingUtil's default component fills in whenever the caller passes none.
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

public abstract class ItemPersonalStatis3Binding extends ViewDataBinding {
  @NonNull
  public final View endLine;

  @NonNull
  public final AppCompatTextView tvNum1;

  @NonNull
  public final AppCompatTextView tvNum2;

  /**
   * Stores the three views in parameter order endLine, tvNum1, tvNum2, so the subclass must pass
   * them in that order.
   */
  public ItemPersonalStatis3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View endLine, AppCompatTextView tvNum1, AppCompatTextView tvNum2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLine = endLine;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
  }

  @NonNull
  public static ItemPersonalStatis3Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which supplies a null parent and false, so this
    // equals inflate(inflater, null, false) with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalStatis3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalStatis3Binding>inflateInternal(inflater, R.layout.item_personal_statis3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPersonalStatis3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container-based layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemPersonalStatis3Binding>inflateInternal(inflater, R.layout.item_personal_statis3, null, false, component);
  }

  @NonNull
  public static ItemPersonalStatis3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged and adds only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPersonalStatis3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalStatis3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind helper returns a plain ViewDataBinding.
    return (ItemPersonalStatis3Binding)bind(component, view, R.layout.item_personal_statis3);
  }
}
