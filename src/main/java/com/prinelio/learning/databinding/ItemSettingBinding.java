/*
 * Declares the SlideButton handle and the SettingModel variable for the item_setting layout, and
 * leaves setSetting to a concrete subclass. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call inflateInternal or
 * ViewDataBinding.bind with R.layout.item_setting and cast the result to this type.
 */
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
import com.prinelio.learning.model.SettingModel;
import com.prinelio.learning.ui.widget.SlideButton;

public abstract class ItemSettingBinding extends ViewDataBinding {

  @NonNull
  public final SlideButton slide;

  /**
   * The subclass's setSetting writes this field. getSetting only reads it.
   */
  @Bindable
  public SettingModel mSetting;

  /**
   * slide is stored as passed, and the observable field count goes to the parent.
   */
  public ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideButton slide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slide = slide;
  }

  public abstract void setSetting(@Nullable SettingModel setting);

  @Nullable
  public SettingModel getSetting() {
    return mSetting;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that is already inflated from item_setting, instead of creating one.
   */
  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSettingBinding)ViewDataBinding.bind(component, view, R.layout.item_setting);
  }

  @NonNull
  @Deprecated
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached hierarchy.
    return (ItemSettingBinding)inflateInternal(inflater, R.layout.item_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemSettingBinding)inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, component);
  }
}
