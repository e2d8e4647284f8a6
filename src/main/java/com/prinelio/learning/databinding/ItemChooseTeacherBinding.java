/*
 * Base binding for item_choose_teacher that exposes the LinearLayout container and the
 * AppCompatTextView schoolView. It holds the bound SchoolDetailModel.TeachingClass in mTeacher.
 * The concrete subclass implements setTeacher, which stores the value and schedules a rebind,
 * while getTeacher returns the value as stored. The inflate and bind overloads pass the
 * item_choose_teacher layout id to ViewDataBinding and default the component to DataBindingUtil's
 * default when none is given.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.xinwei.SchoolDetailModel;

public abstract class ItemChooseTeacherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView schoolView;

  /**
   * Null until setTeacher runs; the subclass reads this field during binding to fill in the school
   * and teachers text.
   */
  @Bindable
  public SchoolDetailModel.TeachingClass mTeacher;

  /**
   * container and schoolView arrive already resolved, in this order, from the subclass's mapped
   * views array.
   */
  public ItemChooseTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView schoolView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.schoolView = schoolView;
  }

  public abstract void setTeacher(@Nullable SchoolDetailModel.TeachingClass teacher);

  @Nullable
  public SchoolDetailModel.TeachingClass getTeacher() {
    return mTeacher;
  }

  @NonNull
  public static ItemChooseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseTeacherBinding>inflateInternal(inflater, R.layout.item_choose_teacher, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChooseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // group itself.
    return ViewDataBinding.<ItemChooseTeacherBinding>inflateInternal(inflater, R.layout.item_choose_teacher, null, false, component);
  }

  public static ItemChooseTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_choose_teacher.
    return (ItemChooseTeacherBinding)bind(component, view, R.layout.item_choose_teacher);
  }
}
