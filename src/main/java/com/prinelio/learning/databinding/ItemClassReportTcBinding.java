/*
 * Abstract data-binding class for the item_class_report_tc layout, exposing a round cover image,
 * two text views and a bindable CourseWare variable. It stores the view references and the current
 * CourseWare; the concrete subclass supplies setCourseWare and the code that writes values to the
 * views. Every inflate and bind overload passes the layout id to ViewDataBinding's inflateInternal
 * or the inherited bind, using DataBindingUtil's default component when the caller gives none, and
 * the data-binding library then builds the generated implementation for that layout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.CourseWare;

import net.csdn.roundview.RoundImageView;

public abstract class ItemClassReportTcBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sadText;

  /**
   * The subclass's setCourseWare writes this field and also schedules a rebind; assigning the
   * field directly changes what getCourseWare returns but does not refresh the views.
   */
  @Bindable
  public CourseWare mCourseWare;

  public ItemClassReportTcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView coverImage, TextView nameText, TextView sadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.sadText = sadText;
  }

  /**
   * Implemented by the concrete binding, which stores the value, marks it dirty and requests a
   * rebind; null is accepted.
   */
  public abstract void setCourseWare(@Nullable CourseWare courseWare);

  @Nullable
  public CourseWare getCourseWare() {
    return mCourseWare;
  }

  @NonNull
  public static ItemClassReportTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassReportTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassReportTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassReportTcBinding>inflateInternal(inflater, R.layout.item_class_report_tc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassReportTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the view standalone, so it gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemClassReportTcBinding>inflateInternal(inflater, R.layout.item_class_report_tc, null, false, component);
  }

  public static ItemClassReportTcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassReportTcBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding from the layout id; the cast assumes the view was
    // inflated from item_class_report_tc.
    return (ItemClassReportTcBinding)bind(component, view, R.layout.item_class_report_tc);
  }
}
