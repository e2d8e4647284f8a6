/*
 * Declares the data binding for the item_rating layout: one view reached by id, timesLayout, and
 * one bindable model, mKcpCenter. The class is abstract and leaves setKcpCenter to a subclass.
 * Every static factory delegates to ViewDataBinding, which chooses the concrete binding class by
 * the layout id R.layout.item_rating.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.KCPCenterModel;

public abstract class ItemRatingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout timesLayout;

  /**
   * Read back by getKcpCenter and written through setKcpCenter in the subclass, which also marks
   * the views dirty and requests a rebind; assigning the field directly skips that refresh.
   */
  @Bindable
  public KCPCenterModel mKcpCenter;

  public ItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timesLayout = llTimes;
  }

  public abstract void setKcpCenter(@Nullable KCPCenterModel kcpCenter);

  @Nullable
  public KCPCenterModel getKcpCenter() {
    return mKcpCenter;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and forward to
    // the deprecated ones that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, R.layout.item_rating, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, R.layout.item_rating, null, false, component);
  }

  public static ItemRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic ViewDataBinding.bind returns the binding for the given layout id, and the result
    // is cast to this abstract type.
    return (ItemRatingBinding)bind(component, view, R.layout.item_rating);
  }
}
