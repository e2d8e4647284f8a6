/*
 * Holds typed references to the my-rating layout's PageRefreshLayout and RecyclerView and provides
 * the static factories for its binding. Inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_my_rating, and bind overloads end in the library's bind for the same id.
 * Overloads missing a component use DataBindingUtil.getDefaultComponent(). Overloads missing a
 * parent inflate the layout detached.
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

/** Data-binding holder for R.layout.fragment_my_rating; FragmentMyRatingBindingImpl maps the views. */
public abstract class FragmentMyRatingBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refreshMyRating;

  @NonNull
  public final RecyclerView rvMyRating;

  /**
   * The generated subclass calls this with the views it mapped. The field count is handed to
   * ViewDataBinding as is.
   */
  protected FragmentMyRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, PageRefreshLayout refreshMyRating, RecyclerView rvMyRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshMyRating = refreshMyRating;
    this.rvMyRating = rvMyRating;
  }

  @NonNull
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRatingBinding>inflateInternal(inflater, R.layout.fragment_my_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRatingBinding>inflateInternal(inflater, R.layout.fragment_my_rating, null, false, component);
  }

  /**
   * Creates a binding for a view that is already inflated, with the default component.
   */
  public static FragmentMyRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyRatingBinding) bind(component, view, R.layout.fragment_my_rating);
  }
}
