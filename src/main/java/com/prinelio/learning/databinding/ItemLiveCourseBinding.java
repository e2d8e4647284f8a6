/*
 * Declares the typed views and the course variable for the item_live_course data-binding layout; a
 * subclass implements setCourse and the binding pass. Every static inflate and bind overload
 * reaches the library's inflateInternal or bind with the layout id item_live_course. When the
 * caller passes no component, DataBindingUtil's default component is used.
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
import com.prinelio.learning.model.teacher.MyCourseModel;
import com.hjq.shape.layout.ShapeRelativeLayout;

public abstract class ItemLiveCourseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeRelativeLayout gradeLayout;

  @NonNull
  public final AppCompatTextView gradeView;

  @Bindable
  public MyCourseModel mCourse;

  public ItemLiveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeRelativeLayout rlGrade, AppCompatTextView tvGrade) {
    // The subclass passes 0 for _localFieldCount because course is a plain variable, not an
    // observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeLayout = rlGrade;
    this.gradeView = tvGrade;
  }

  public abstract void setCourse(@Nullable MyCourseModel course);

  @Nullable
  public MyCourseModel getCourse() {
    return mCourse;
  }

  public static ItemLiveCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library bind with this class's layout id, which selects the concrete
    // binding class for the view.
    return (ItemLiveCourseBinding)bind(component, view, R.layout.item_live_course);
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLiveCourseBinding)inflateInternal(inflater, R.layout.item_live_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, using the given component.
    return (ItemLiveCourseBinding)inflateInternal(inflater, R.layout.item_live_course, null, false, component);
  }
}
