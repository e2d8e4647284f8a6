/*
 * Declares the abstract data-binding class for the fragment_offline_class layout, exposing its
 * refresh layout, RecyclerView and TextView plus two nullable Integer variables. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, both keyed on the same layout id. When the caller passes no component,
 * DataBindingUtil's default component is used. A concrete subclass supplies the two setters, while
 * the getters here only read the stored fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public abstract class FragmentOfflineClassBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvOffline;

  @NonNull
  public final TextView tvType;

  /**
   * getSecondaryValue reads this field back. As a public boxed Integer it can be null, and a
   * direct write to it skips setSecondaryValue.
   */
  @Bindable
  public Integer mSecondaryValue;

  /**
   * getPrimaryValue returns this field as is, so it holds whatever the last setPrimaryValue call
   * or direct write stored, and it is null until then.
   */
  @Bindable
  public Integer mPrimaryValue;

  public FragmentOfflineClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refresh, RecyclerView rvOffline, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvOffline = rvOffline;
    this.tvType = tvType;
  }

  /**
   * Abstract, so the body comes from a concrete subclass. The annotation allows null.
   */
  public abstract void setSecondaryValue(@Nullable Integer secondaryValue);

  @Nullable
  public Integer getSecondaryValue() {
    return mSecondaryValue;
  }

  public abstract void setPrimaryValue(@Nullable Integer primaryValue);

  @Nullable
  public Integer getPrimaryValue() {
    return mPrimaryValue;
  }

  @NonNull
  public static FragmentOfflineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so the library decides attachment here
    // rather than a manual addView.
    return ViewDataBinding.<FragmentOfflineClassBinding>inflateInternal(inflater, R.layout.fragment_offline_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineClassBinding>inflateInternal(inflater, R.layout.fragment_offline_class, null, false, component);
  }

  public static FragmentOfflineClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library returns for this layout id is of this type.
    return (FragmentOfflineClassBinding)bind(component, view, R.layout.fragment_offline_class);
  }
}
