/*
 * Declares the binding for the item_sample_option layout, which exposes a single TextView,
 * tvOption, and has no binding variables. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those inflate
 * R.layout.item_sample_option through ViewDataBinding. bind attaches to an inflated view in the
 * same way.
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

public abstract class ItemSampleOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOption;

  /**
   * tvOption arrives already cast by ItemSampleOptionBindingImpl, where it is the layout's root
   * view.
   */
  public ItemSampleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOption = tvOption;
  }

  @NonNull
  public static ItemSampleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSampleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSampleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the library's mapper builds for item_sample_option, typed as this
    // class; a non-null root only decides layout params and whether the view is attached.
    return ViewDataBinding.<ItemSampleOptionBinding>inflateInternal(inflater, R.layout.item_sample_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSampleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached.
    return ViewDataBinding.<ItemSampleOptionBinding>inflateInternal(inflater, R.layout.item_sample_option, null, false, component);
  }

  public static ItemSampleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSampleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding tag identifies item_sample_option.
    return (ItemSampleOptionBinding)bind(component, view, R.layout.item_sample_option);
  }
}
