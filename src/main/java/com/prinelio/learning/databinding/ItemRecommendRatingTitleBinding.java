/*
 * Holds typed references to the views of the item_recommend_rating_title layout: a bottom line, a
 * RecyclerView, a StateLayout and two text views. Its static factories either inflate that layout
 * or attach to a view tree that is already built. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those call into
 * ViewDataBinding with the layout id, so every path ends in the library's layout-to-binding
 * lookup. The class declares no binding variables; ItemRecommendRatingTitleBindingImpl supplies
 * the bind lifecycle.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemRecommendRatingTitleBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvOff;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * The views arrive already resolved and cast by the subclass, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ItemRecommendRatingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, RecyclerView rvRating, StateLayout stateLayout, AppCompatTextView tvOff,
      ShapeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.rvRating = rvRating;
    this.stateLayout = stateLayout;
    this.tvOff = tvOff;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRecommendRatingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendRatingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendRatingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_recommend_rating_title and returns the binding that
    // the library's mapper builds for that layout, typed as this class.
    return ViewDataBinding.<ItemRecommendRatingTitleBinding>inflateInternal(inflater, R.layout.item_recommend_rating_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecommendRatingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params are not resolved
    // against any parent and the result is left unattached.
    return ViewDataBinding.<ItemRecommendRatingTitleBinding>inflateInternal(inflater, R.layout.item_recommend_rating_title, null, false, component);
  }

  public static ItemRecommendRatingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendRatingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding tag identifies item_recommend_rating_title; a
    // root from another layout yields a different binding type.
    return (ItemRecommendRatingTitleBinding)bind(component, view, R.layout.item_recommend_rating_title);
  }
}
