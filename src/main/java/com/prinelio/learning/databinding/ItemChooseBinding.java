/*
 * Base binding for the item_choose layout that exposes one TextView, topic, and has no bindable
 * variables. Its inflate and bind overloads delegate to ViewDataBinding with the item_choose
 * layout id. They use DataBindingUtil's default component unless the caller passes one.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class ItemChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView topic;

  /**
   * topic arrives already resolved from the subclass's mapped views; this constructor does not
   * look it up itself.
   */
  public ItemChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView topic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topic = topic;
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemChooseBinding>inflateInternal(inflater, R.layout.item_choose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseBinding>inflateInternal(inflater, R.layout.item_choose, null, false, component);
  }

  public static ItemChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_choose.
    return (ItemChooseBinding)bind(component, view, R.layout.item_choose);
  }
}
