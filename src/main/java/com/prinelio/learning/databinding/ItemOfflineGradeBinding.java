/*
 * Declares the binding for the offline grade layout: a shaped relative layout container, its grade
 * text view and the bindable grade model. All inflate overloads reach inflateInternal with
 * R.layout.item_offline_grade, and the bind overloads reach ViewDataBinding.bind with the same
 * layout id, using DataBindingUtil's default component when none is given. The subclass implements
 * setGradeModel and the text update.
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

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.GradeModel;
import com.hjq.shape.layout.ShapeRelativeLayout;

public abstract class ItemOfflineGradeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeRelativeLayout rlGrade;

  @NonNull
  public final AppCompatTextView tvGrade;

  /**
   * Holds the last model given to setGradeModel, which getGradeModel reads back; it is null until
   * one is set.
   */
  @Bindable
  public GradeModel mGradeModel;

  public ItemOfflineGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeRelativeLayout rlGrade, AppCompatTextView tvGrade) {
    // Both views arrive already resolved, so these fields stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlGrade = rlGrade;
    this.tvGrade = tvGrade;
  }

  public abstract void setGradeModel(@Nullable GradeModel gradeModel);

  @Nullable
  public GradeModel getGradeModel() {
    return mGradeModel;
  }

  @NonNull
  public static ItemOfflineGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfflineGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the view where it is
    // needed.
    return ViewDataBinding.<ItemOfflineGradeBinding>inflateInternal(inflater, R.layout.item_offline_grade, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfflineGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfflineGradeBinding>inflateInternal(inflater, R.layout.item_offline_grade, root, attachToRoot, component);
  }

  public static ItemOfflineGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_offline_grade.
    return (ItemOfflineGradeBinding)bind(component, view, R.layout.item_offline_grade);
  }
}
