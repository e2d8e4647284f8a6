/*
 * Declares the tvHead handle and the HoverHeaderModel variable for the item_setting_hover layout,
 * and leaves setHoverHeader to a concrete subclass. The overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with R.layout.item_setting_hover and cast the result to
 * this type.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.HoverHeaderModel;

public abstract class ItemSettingHoverBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvHead;

  /**
   * The subclass's setHoverHeader writes this field. getHoverHeader only reads it and causes no
   * rebind.
   */
  @Bindable
  public HoverHeaderModel mHoverHeader;

  /**
   * tvHead is stored as passed, and the observable field count goes to the parent.
   */
  public ItemSettingHoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHead = tvHead;
  }

  public abstract void setHoverHeader(@Nullable HoverHeaderModel hoverHeader);

  @Nullable
  public HoverHeaderModel getHoverHeader() {
    return mHoverHeader;
  }

  @NonNull
  public static ItemSettingHoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingHoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that is already inflated from item_setting_hover, instead of creating one.
   */
  public static ItemSettingHoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingHoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSettingHoverBinding)ViewDataBinding.bind(component, view, R.layout.item_setting_hover);
  }

  @NonNull
  @Deprecated
  public static ItemSettingHoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached hierarchy.
    return (ItemSettingHoverBinding)inflateInternal(inflater, R.layout.item_setting_hover, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettingHoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Either way the returned binding
    // wraps the item_setting_hover hierarchy.
    return (ItemSettingHoverBinding)inflateInternal(inflater, R.layout.item_setting_hover, root, attachToRoot, component);
  }
}
