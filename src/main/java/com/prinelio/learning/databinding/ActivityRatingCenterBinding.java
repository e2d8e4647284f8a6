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
 * Generated-style base of the activity_rating_center layout: the views it finds by id.
 */
public abstract class ActivityRatingCenterBinding extends ViewDataBinding {
  @NonNull
  public final com.prinelio.learning.databinding.CommonTitleLayoutBinding title;

  @NonNull
  public final android.widget.LinearLayout courseLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView courseImage;

  @NonNull
  public final android.widget.TextView testText;

  @NonNull
  public final com.drake.brv.PageRefreshLayout refreshRating;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRating;

  protected ActivityRatingCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prinelio.learning.databinding.CommonTitleLayoutBinding title, android.widget.LinearLayout courseLayout, androidx.appcompat.widget.AppCompatImageView courseImage, android.widget.TextView testText, com.drake.brv.PageRefreshLayout refreshRating, androidx.recyclerview.widget.RecyclerView rvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.courseLayout = courseLayout;
    this.courseImage = courseImage;
    this.testText = testText;
    this.refreshRating = refreshRating;
    this.rvRating = rvRating;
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
    return ViewDataBinding.<ActivityRatingCenterBinding>inflateInternal(inflater, R.layout.activity_rating_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRatingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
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
    return (ActivityRatingCenterBinding) ViewDataBinding.bind(component, view, R.layout.activity_rating_center);
  }
}
