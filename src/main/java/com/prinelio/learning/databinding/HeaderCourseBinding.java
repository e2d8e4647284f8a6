/*
 * Abstract data-binding holder for the header_course layout. It exposes the layout's two text
 * views and a bindable course-name value, and offers static factories that either inflate the
 * layout or bind an existing view. Every factory passes the header_course layout id to the
 * ViewDataBinding entry points, so the object returned is the concrete subclass mapped to that
 * layout. The setter is left abstract for that subclass, while the getter reads the shared
 * mCourseName field directly.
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

public abstract class HeaderCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCourseName;

  @NonNull
  public final AppCompatTextView tvGoCourse;

  /**
   * Written by the subclass's setCourseName and read back unchanged by getCourseName.
   */
  @Bindable
  public String mCourseName;

  public HeaderCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCourseName, AppCompatTextView tvGoCourse) {
    // _localFieldCount tells the base class how many observable variables it tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourseName = tvCourseName;
    this.tvGoCourse = tvGoCourse;
  }

  public abstract void setCourseName(@Nullable String CourseName);

  @Nullable
  public String getCourseName() {
    return mCourseName;
  }

  @NonNull
  public static HeaderCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HeaderCourseBinding>inflateInternal(inflater, R.layout.header_course, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HeaderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HeaderCourseBinding>inflateInternal(inflater, R.layout.header_course, null, false, bindingComponent);
  }

  public static HeaderCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding mapped to header_course for this view and casts it, so the view must
    // come from that layout.
    return (HeaderCourseBinding)bind(bindingComponent, view, R.layout.header_course);
  }
}
