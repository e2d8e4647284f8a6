/*
 * Holds typed references to the message layout's PageRefreshLayout and RecyclerView and exposes
 * the static ways to obtain a binding for it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_message. Both bind overloads end in the
 * library's bind for the same id. Forms without a component argument take the one held by
 * DataBindingUtil.getDefaultComponent(), and forms without a parent inflate detached.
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

/** Data-binding holder for R.layout.fragment_message; FragmentMessageBindingImpl maps the views. */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refreshMsg;

  @NonNull
  public final RecyclerView rvMsg;

  /**
   * The generated subclass passes in the views it found. The field count is forwarded to
   * ViewDataBinding for its observable bookkeeping.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, PageRefreshLayout refreshMsg, RecyclerView rvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshMsg = refreshMsg;
    this.rvMsg = rvMsg;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument form, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  /**
   * Turns an already inflated view into a binding, using the default component.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageBinding) bind(component, view, R.layout.fragment_message);
  }
}
