/*
 * Exposes the title, course row, refreshable layout and list views of
 * R.layout.activity_rating_center, obtained by inflating that layout or by binding an already
 * inflated root. The inflate and bind overloads all finish in the library's inflateInternal or
 * bind with this layout id. When the caller omits a component, DataBindingUtil's default component
 * is used.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.activity_rating_center; ActivityRatingCenterBindingImpl maps the views. */
public abstract class ActivityRatingCenterBinding extends ViewDataBinding {
  /**
   * Nested binding of the included title, built from the root view of the include.
   */
  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final AppCompatImageView courseImage;

  @NonNull
  public final TextView testText;

  /**
   * PageRefreshLayout surrounding the list; the caller drives its refresh and paging.
   */
  @NonNull
  public final PageRefreshLayout refreshRating;

  @NonNull
  public final RecyclerView rvRating;

  /**
   * Only the subclass calls this, with views taken from the inflated tree; _localFieldCount is the
   * count of observable fields watched, and the subclass passes 0.
   */
  protected ActivityRatingCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayoutBinding title, LinearLayout courseLayout, AppCompatImageView courseImage, TextView testText, PageRefreshLayout refreshRating, RecyclerView rvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.courseLayout = courseLayout;
    this.courseImage = courseImage;
    this.testText = testText;
    this.refreshRating = refreshRating;
    this.rvRating = rvRating;
  }

  @NonNull
  public static ActivityRatingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params derived from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatingCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and it receives the inflated view only when attachToRoot is true.
    return ViewDataBinding.<ActivityRatingCenterBinding>inflateInternal(inflater, R.layout.activity_rating_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRatingCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRatingCenterBinding>inflateInternal(inflater, R.layout.activity_rating_center, null, false, component);
  }

  public static ActivityRatingCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_rating_center; the cast depends on the library
    // mapping that layout id to this binding's subclass.
    return (ActivityRatingCenterBinding) bind(component, view, R.layout.activity_rating_center);
  }
}
