/*
 * Declares the views and the classInfo variable of the activity_class_management layout for data
 * binding, and leaves the wiring of views to model values to a subclass that implements
 * setClassInfo. Its static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and bind attaches to an existing view tree by that id. The
 * overloads that take no component use DataBindingUtil's default one.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.ClassInfoModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityClassManagementBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCourseCover;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvCourseName;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvSyllabus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Holds the last model passed to setClassInfo; getClassInfo returns it and gives null before any
   * is set.
   */
  @Bindable
  public ClassInfoModel mClassInfo;

  /**
   * Views arrive already cast by the subclass, in this parameter order; swapping two arguments of
   * the same type would bind the wrong view without any error.
   */
  public ActivityClassManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCourseCover, RecyclerView rv1, RecyclerView rv2, StateLayout stateLayout,
      AppCompatTextView tvClass, AppCompatTextView tvCourseName, AppCompatTextView tvSize,
      AppCompatTextView tvSyllabus, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseCover = ivCourseCover;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.stateLayout = stateLayout;
    this.tvClass = tvClass;
    this.tvCourseName = tvCourseName;
    this.tvSize = tvSize;
    this.tvSyllabus = tvSyllabus;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the model, set a dirty bit and schedule a rebind.
   */
  public abstract void setClassInfo(@Nullable ClassInfoModel classInfo);

  @Nullable
  public ClassInfoModel getClassInfo() {
    return mClassInfo;
  }

  @NonNull
  public static ActivityClassManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityClassManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassManagementBinding>inflateInternal(inflater, R.layout.activity_class_management, null, false, component);
  }

  @NonNull
  public static ActivityClassManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for the inflated view, which is attached to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityClassManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassManagementBinding>inflateInternal(inflater, R.layout.activity_class_management, root, attachToRoot, component);
  }

  public static ActivityClassManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityClassManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_class_management, the layout
    // id passed to bind.
    return (ActivityClassManagementBinding)bind(component, view, R.layout.activity_class_management);
  }
}
