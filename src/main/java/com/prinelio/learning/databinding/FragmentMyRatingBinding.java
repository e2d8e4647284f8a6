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

/**
 * Generated-style base of the fragment_my_rating layout: the views it finds by id.
 */
public abstract class FragmentMyRatingBinding extends ViewDataBinding {
  @NonNull
  public final com.drake.brv.PageRefreshLayout refreshMyRating;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMyRating;

  protected FragmentMyRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.drake.brv.PageRefreshLayout refreshMyRating, androidx.recyclerview.widget.RecyclerView rvMyRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshMyRating = refreshMyRating;
    this.rvMyRating = rvMyRating;
  }

  @NonNull
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRatingBinding>inflateInternal(inflater, R.layout.fragment_my_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRatingBinding>inflateInternal(inflater, R.layout.fragment_my_rating, null, false, component);
  }

  public static FragmentMyRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyRatingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_rating);
  }
}
