/*
 * Base binding for item_class_report that exposes three image views, two linear layouts and three
 * text views, and holds the bound CourseWare in mCourseWare. The concrete subclass supplies
 * setCourseWare and passes the mapped views in through the constructor. Callers inflate or bind
 * through the static overloads, which forward the item_class_report layout id to ViewDataBinding.
 * When no component is given, the overloads fill in DataBindingUtil's default.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.mixteaching.CourseWare;

public abstract class ItemClassReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView niceImage;

  @NonNull
  public final AppCompatImageView sadImage;

  @NonNull
  public final LinearLayout niceLayout;

  @NonNull
  public final LinearLayout sadLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView niceView;

  @NonNull
  public final TextView sadView;

  /**
   * Written by the subclass's setCourseWare; getCourseWare returns it as stored, and it is null
   * before any value is set.
   */
  @Bindable
  public CourseWare mCourseWare;

  /**
   * All eight views arrive already resolved, in the order the subclass passes them, and are stored
   * without null checks.
   */
  public ItemClassReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatImageView niceImage, AppCompatImageView sadImage,
      LinearLayout niceLayout, LinearLayout sadLayout, TextView nameView, TextView niceView,
      TextView sadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.niceImage = niceImage;
    this.sadImage = sadImage;
    this.niceLayout = niceLayout;
    this.sadLayout = sadLayout;
    this.nameView = nameView;
    this.niceView = niceView;
    this.sadView = sadView;
  }

  public abstract void setCourseWare(@Nullable CourseWare courseWare);

  @Nullable
  public CourseWare getCourseWare() {
    return mCourseWare;
  }

  @NonNull
  public static ItemClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so attaching happens only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemClassReportBinding>inflateInternal(inflater, R.layout.item_class_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassReportBinding>inflateInternal(inflater, R.layout.item_class_report, null, false, component);
  }

  public static ItemClassReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_class_report.
    return (ItemClassReportBinding)bind(component, view, R.layout.item_class_report);
  }
}
