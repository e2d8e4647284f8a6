/*
 * Declares the data-bound view holder for the item_courseware layout: an icon, paired nice and sad
 * icons, layouts and counters, and one bindable CourseWare variable. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind, keyed by R.layout.item_courseware.
 * The overloads without a component pass DataBindingUtil's default component. setCourseWare is
 * abstract, so writing the model into the views is left to whatever subclass those calls return.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemCoursewareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView niceIcon;

  @NonNull
  public final AppCompatImageView sadIcon;

  @NonNull
  public final LinearLayout niceLayout;

  @NonNull
  public final LinearLayout sadLayout;

  @NonNull
  public final TextView niceText;

  @NonNull
  public final TextView sadText;

  /**
   * Exposed through getCourseWare; only the abstract setter is meant to change it, so that the
   * views are rebound.
   */
  @Bindable
  public CourseWare mCourseWare;

  public ItemCoursewareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, AppCompatImageView ivNice, AppCompatImageView ivSad, LinearLayout llNice,
      LinearLayout llSad, TextView tvNice, TextView tvSad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iv;
    this.niceIcon = ivNice;
    this.sadIcon = ivSad;
    this.niceLayout = llNice;
    this.sadLayout = llSad;
    this.niceText = tvNice;
    this.sadText = tvSad;
  }

  /**
   * Accepts null; what a null course ware shows depends on the implementing subclass.
   */
  public abstract void setCourseWare(@Nullable CourseWare courseWare);

  @Nullable
  public CourseWare getCourseWare() {
    return mCourseWare;
  }

  @NonNull
  public static ItemCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument overload, so the result is unattached and has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding is created; the generic argument types the result as
    // this class.
    return ViewDataBinding.<ItemCoursewareBinding>inflateInternal(inflater, R.layout.item_courseware, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCoursewareBinding>inflateInternal(inflater, R.layout.item_courseware, null, false, component);
  }

  public static ItemCoursewareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoursewareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_courseware layout; a view from another
    // layout yields a binding of a different class.
    return (ItemCoursewareBinding)bind(component, view, R.layout.item_courseware);
  }
}
