/*
 * Declares the view references and two bindable variables for the header_class_report_tc
 * data-binding layout. The class is abstract: the setters for classReport and classStatus have no
 * body here, so a concrete subclass decides how new values reach the views, while the getters
 * simply return the stored fields. The static inflate and bind overloads all route to
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.ClassReportModel;

public abstract class HeaderClassReportTcBinding extends ViewDataBinding {
  @NonNull
  public final View ba;

  @NonNull
  public final View barrage;

  @NonNull
  public final ImageView ivSituation;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final LinearLayout llBarrage;

  @NonNull
  public final LinearLayout llCase;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llInteractive;

  @NonNull
  public final LinearLayout llQuestionCard;

  @NonNull
  public final LinearLayout llRollCall;

  @NonNull
  public final View r;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final View rollCall;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvClassOver;

  @NonNull
  public final AppCompatTextView tvClassTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWareCount;

  @Bindable
  public ClassReportModel classReport;

  /**
   * A boxed Integer so it can be null, which is what getClassStatus returns before any value has
   * been set.
   */
  @Bindable
  public Integer classStatus;

  /**
   * Stores each view reference exactly as received, with no null check. The binding component,
   * root and local field count go to ViewDataBinding's constructor.
   */
  public HeaderClassReportTcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ba, View barrage, ImageView ivSituation, View line, LinearLayout llAttendance,
      LinearLayout llBarrage, LinearLayout llCase, LinearLayout llClass, LinearLayout llInteractive,
      LinearLayout llQuestionCard, LinearLayout llRollCall, View r, RelativeLayout rlEmpty,
      View rollCall, AppCompatTextView tvClass, AppCompatTextView tvClassOver,
      AppCompatTextView tvClassTime, TextView tvName, AppCompatTextView tvTeacher,
      TextView tvTitle, TextView tvType, TextView tvWareCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ba = ba;
    this.barrage = barrage;
    this.ivSituation = ivSituation;
    this.line = line;
    this.llAttendance = llAttendance;
    this.llBarrage = llBarrage;
    this.llCase = llCase;
    this.llClass = llClass;
    this.llInteractive = llInteractive;
    this.llQuestionCard = llQuestionCard;
    this.llRollCall = llRollCall;
    this.r = r;
    this.rlEmpty = rlEmpty;
    this.rollCall = rollCall;
    this.tvClass = tvClass;
    this.tvClassOver = tvClassOver;
    this.tvClassTime = tvClassTime;
    this.tvName = tvName;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWareCount = tvWareCount;
  }

  public abstract void setClassReport(@Nullable ClassReportModel classReport);

  @Nullable
  public ClassReportModel getClassReport() {
    return classReport;
  }

  public abstract void setClassStatus(@Nullable Integer classStatus);

  @Nullable
  public Integer getClassStatus() {
    return classStatus;
  }

  @NonNull
  public static HeaderClassReportTcBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderClassReportTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderClassReportTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through ViewDataBinding and returns its binding, typed
    // by the explicit generic argument.
    return ViewDataBinding.<HeaderClassReportTcBinding>inflateInternal(inflater, R.layout.header_class_report_tc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderClassReportTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is returned unattached.
    return ViewDataBinding.<HeaderClassReportTcBinding>inflateInternal(inflater, R.layout.header_class_report_tc, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static HeaderClassReportTcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderClassReportTcBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID to ViewDataBinding's static bind and casts the returned
    // ViewDataBinding to this type.
    return (HeaderClassReportTcBinding)bind(component, view, R.layout.header_class_report_tc);
  }
}
