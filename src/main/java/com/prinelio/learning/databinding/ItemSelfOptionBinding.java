/*
 * Base binding for item_self_option that exposes the bindable Option and leaves setOption abstract
 * for the concrete subclass; it declares no view fields of its own. All inflate overloads reach
 * ViewDataBinding.inflateInternal with the item_self_option layout, and those without a component
 * use DataBindingUtil's default. Both bind overloads go through ViewDataBinding.bind with the same
 * layout ID.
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
import com.prinelio.learning.model.teacher.Option;

public abstract class ItemSelfOptionBinding extends ViewDataBinding {
  /**
   * getOption reads it without a rebind; only the subclass's setOption writes it and schedules
   * view updates.
   */
  @Bindable
  public Option mOption;

  /**
   * No view references are passed because the layout's only view is held by the subclass.
   */
  public ItemSelfOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOption(@Nullable Option option);

  @Nullable
  public Option getOption() {
    return mOption;
  }

  @NonNull
  public static ItemSelfOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelfOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here attachToRoot alone decides whether the inflated view is added to root, and the default
    // component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelfOptionBinding>inflateInternal(inflater, R.layout.item_self_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelfOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the view is never attached here.
    return ViewDataBinding.<ItemSelfOptionBinding>inflateInternal(inflater, R.layout.item_self_option, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_self_option layout; the layout ID is passed so
   * that the matching binding is created.
   */
  public static ItemSelfOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelfOptionBinding)bind(component, view, R.layout.item_self_option);
  }
}
