/*
 * Declares the row binding for the offline course layout: three view references, the bindable
 * course model and static factories. Every inflate overload ends in inflateInternal with
 * R.layout.item_offline_course, and every bind overload ends in ViewDataBinding.bind. The variants
 * without a component fill in DataBindingUtil's default component, and setCourseModel is left to
 * the subclass.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.MyCourseModel;

public abstract class ItemOfflineCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last model passed to setCourseModel. getCourseModel returns it, and it is null until
   * a model is set.
   */
  @Bindable
  public MyCourseModel mCourseModel;

  public ItemOfflineCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGrade, AppCompatTextView tvExpand, TextView tvName) {
    // The views arrive already resolved, and these final fields are never reassigned after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrade = rvGrade;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
  }

  public abstract void setCourseModel(@Nullable MyCourseModel courseModel);

  @Nullable
  public MyCourseModel getCourseModel() {
    return mCourseModel;
  }

  @NonNull
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the row view is created standalone, and the caller adds it
    // to a parent.
    return ViewDataBinding.<ItemOfflineCourseBinding>inflateInternal(inflater, R.layout.item_offline_course, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfflineCourseBinding>inflateInternal(inflater, R.layout.item_offline_course, root, attachToRoot, component);
  }

  public static ItemOfflineCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_offline_course.
    return (ItemOfflineCourseBinding)bind(component, view, R.layout.item_offline_course);
  }
}
