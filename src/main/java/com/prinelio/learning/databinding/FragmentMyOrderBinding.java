/*
 * Keeps typed references to the my-order layout's PageRefreshLayout and RecyclerView, plus the
 * static factories for its binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_my_order. Each bind overload ends in the library's bind for that id. When
 * no component is given, DataBindingUtil.getDefaultComponent() is used; when no parent is given,
 * the layout is inflated unattached.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.fragment_my_order; FragmentMyOrderBindingImpl maps the views. */
public abstract class FragmentMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refreshMyOrder;

  @NonNull
  public final RecyclerView rvMyOrder;

  /**
   * Invoked by the generated subclass with the views it located. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected FragmentMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, PageRefreshLayout refreshMyOrder, RecyclerView rvMyOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshMyOrder = refreshMyOrder;
    this.rvMyOrder = rvMyOrder;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the parent is null and attachToRoot is
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrderBinding>inflateInternal(inflater, R.layout.fragment_my_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrderBinding>inflateInternal(inflater, R.layout.fragment_my_order, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static FragmentMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyOrderBinding) bind(component, view, R.layout.fragment_my_order);
  }
}
