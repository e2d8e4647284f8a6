/*
 * A data binding base for the activity_class_management2 layout. It holds references to a cover
 * image, two RecyclerViews, a StateLayout and five text views, plus a bindable ClassInfoModel. Its
 * static inflate and bind methods pass through ViewDataBinding and DataBindingUtil with a binding
 * component, defaulting to DataBindingUtil's default component. The class is abstract, so those
 * calls return a concrete subclass cast to this type, and that subclass supplies setClassInfo.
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

import net.csdn.roundview.RoundImageView;

public abstract class ActivityClassManagement2Binding extends ViewDataBinding {
  @NonNull public final RoundImageView coverImage;

  @NonNull public final RecyclerView classList;

  @NonNull public final RecyclerView catalogueList;

  @NonNull public final StateLayout stateLayout;

  @NonNull public final AppCompatTextView classText;

  @NonNull public final AppCompatTextView catalogueText;

  @NonNull public final AppCompatTextView courseNameText;

  @NonNull public final AppCompatTextView sizeText;

  @NonNull public final AppCompatTextView timeText;

  /**
   * Backing field for the bound model. Because it is marked Bindable, the layout's expressions can
   * read it, and getClassInfo returns it as is, null until set.
   */
  @Bindable
  public ClassInfoModel mClassInfo;

  public ActivityClassManagement2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView ivCourseCover, RecyclerView rv1, RecyclerView rv2,
      StateLayout stateLayout, AppCompatTextView tvClass, AppCompatTextView tvCourseCatalogue,
      AppCompatTextView tvCourseName, AppCompatTextView tvSize, AppCompatTextView tvTime) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it. The view arguments are then stored under renamed fields, such as rv1 as classList and
    // rv2 as catalogueList.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = ivCourseCover;
    this.classList = rv1;
    this.catalogueList = rv2;
    this.stateLayout = stateLayout;
    this.classText = tvClass;
    this.catalogueText = tvCourseCatalogue;
    this.courseNameText = tvCourseName;
    this.sizeText = tvSize;
    this.timeText = tvTime;
  }

  /**
   * Abstract because the concrete binding decides how storing the model refreshes the bound views.
   */
  public abstract void setClassInfo(@Nullable ClassInfoModel classInfo);

  @Nullable
  public ClassInfoModel getClassInfo() {
    return mClassInfo;
  }

  @NonNull
  public static ActivityClassManagement2Binding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassManagement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassManagement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, binds it and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityClassManagement2Binding>inflateInternal(inflater, R.layout.activity_class_management2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClassManagement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityClassManagement2Binding>inflateInternal(inflater, R.layout.activity_class_management2, null, false, component);
  }

  public static ActivityClassManagement2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassManagement2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this type, so the view must come from
    // activity_class_management2 or the cast throws ClassCastException.
    return (ActivityClassManagement2Binding)bind(component, view, R.layout.activity_class_management2);
  }
}
