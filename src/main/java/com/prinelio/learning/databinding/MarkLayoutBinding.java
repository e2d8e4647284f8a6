/*
 * Declares the data-binding type for mark_layout with typed fields for its expand row and two text
 * views. The concrete subclass fills these fields from the view array it receives. Callers either
 * inflate the layout or bind an existing view, and every path goes through ViewDataBinding with
 * R.layout.mark_layout. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class MarkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvMarkContent;

  @NonNull
  public final TextView tvMarkSource;

  /**
   * Forwards the component, the root and the local field count to ViewDataBinding, then keeps the
   * five child views; subclasses supply them in this order.
   */
  public MarkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, LinearLayout llExpand, TextView tvExpand, TextView tvMarkContent,
      TextView tvMarkSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.tvExpand = tvExpand;
    this.tvMarkContent = tvMarkContent;
    this.tvMarkSource = tvMarkSource;
  }

  @NonNull
  public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the default component is filled in here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates mark_layout and returns the binding created for it; the cast to
    // this type is done inside the generic call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mark_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mark_layout, null, false, component);
  }

  public static MarkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id on an already inflated view;
    // the result is cast to this type.
    return (MarkLayoutBinding)bind(component, view, R.layout.mark_layout);
  }
}
