/*
 * Holds typed references to the four id-carrying views of the item_my_rating_title layout, and
 * offers static entry points that either inflate that layout or attach to a view that is already
 * inflated. Each inflate and bind overload passes R.layout.item_my_rating_title to
 * ViewDataBinding's inflateInternal or bind. When no binding component is given, the overload
 * fills in the default one. The concrete subclass is chosen by the data binding library, not
 * constructed here.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemMyRatingTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout screeningLayout;

  @NonNull
  public final SwipeMenuRecyclerView ratingList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView titleView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The layout's id names
   * are stored under new field names: llScreening becomes screeningLayout, rvRating becomes
   * ratingList and tvTitle becomes titleView.
   */
  public ItemMyRatingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llScreening, SwipeMenuRecyclerView rvRating, StateLayout stateLayout,
      ShapeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screeningLayout = llScreening;
    this.ratingList = rvRating;
    this.stateLayout = stateLayout;
    this.titleView = tvTitle;
  }

  @NonNull
  public static ItemMyRatingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyRatingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyRatingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyRatingTitleBinding>inflateInternal(inflater, R.layout.item_my_rating_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyRatingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller gets an unattached view and must add
    // it to a hierarchy itself.
    return ViewDataBinding.<ItemMyRatingTitleBinding>inflateInternal(inflater, R.layout.item_my_rating_title, null, false, component);
  }

  public static ItemMyRatingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyRatingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The cast assumes
    // the view was inflated from item_my_rating_title.
    return (ItemMyRatingTitleBinding)bind(component, view, R.layout.item_my_rating_title);
  }
}
