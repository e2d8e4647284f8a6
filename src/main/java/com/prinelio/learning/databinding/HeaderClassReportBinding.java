/*
 * Declares the data-binding type for the header_class_report layout. It holds eighteen view fields
 * for the class report header and a bindable ClassReportModel whose setter a subclass supplies.
 * The view fields range from visibility targets such as llInteractive and rlEmpty to text views
 * for times, title and counts. Every inflate overload resolves to ViewDataBinding.inflateInternal,
 * and both bind overloads resolve to ViewDataBinding.bind, with layout header_class_report; calls
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.mixteaching.ClassReportModel;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class HeaderClassReportBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is barrage, not an id named barrageView.
   */
  @NonNull
  public final View barrageView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBarrage;

  /**
   * The subclass sets this visible only when the report's isArrive equals 1 and hides it for every
   * other value, null report included.
   */
  @NonNull
  public final ShapeLinearLayout llInteractive;

  @NonNull
  public final LinearLayout llQuestionCard;

  @NonNull
  public final LinearLayout llRollCall;

  /**
   * The subclass shows this only when isArrive is 0, which is also the value used when no report
   * is set.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final View rollCall;

  @NonNull
  public final RecyclerView rvFlow;

  /**
   * Receives the view with id tv; tvSecond below receives the view with id tv2.
   */
  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Shows the arrive time formatted by DateUtils.formatTime; tvLeaveTime gets the leave time the
   * same way.
   */
  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final AppCompatTextView tvClassOver;

  @NonNull
  public final AppCompatTextView tvClassTime;

  @NonNull
  public final TextView tvCourseWareCount;

  @NonNull
  public final TextView tvLeaveTime;

  /**
   * Shows the report's offlineCourseTitle.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Set through setClassReport, which also marks the bindings dirty and requests a rebind.
   * Assigning this field directly does neither, so the views would keep their old values.
   */
  @Bindable
  public ClassReportModel classReport;

  /**
   * The argument order must match the slots the subclass reads from its bindings array. Several
   * parameters share a type, so swapping two of them would still compile but bind the wrong view.
   */
  public HeaderClassReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barrageView, View line, LinearLayout llBarrage, ShapeLinearLayout llInteractive,
      LinearLayout llQuestionCard, LinearLayout llRollCall, RelativeLayout rlEmpty, View rollCall,
      RecyclerView rvFlow, AppCompatTextView tvFirst, TextView tvSecond, TextView tvArriveTime,
      AppCompatTextView tvClassOver, AppCompatTextView tvClassTime, TextView tvCourseWareCount,
      TextView tvLeaveTime, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageView = barrageView;
    this.line = line;
    this.llBarrage = llBarrage;
    this.llInteractive = llInteractive;
    this.llQuestionCard = llQuestionCard;
    this.llRollCall = llRollCall;
    this.rlEmpty = rlEmpty;
    this.rollCall = rollCall;
    this.rvFlow = rvFlow;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvArriveTime = tvArriveTime;
    this.tvClassOver = tvClassOver;
    this.tvClassTime = tvClassTime;
    this.tvCourseWareCount = tvCourseWareCount;
    this.tvLeaveTime = tvLeaveTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  public abstract void setClassReport(@Nullable ClassReportModel classReport);

  @Nullable
  public ClassReportModel getClassReport() {
    return classReport;
  }

  @NonNull
  public static HeaderClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root to add itself.
    return ViewDataBinding.<HeaderClassReportBinding>inflateInternal(inflater, R.layout.header_class_report, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HeaderClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderClassReportBinding>inflateInternal(inflater, R.layout.header_class_report, root, attachToRoot, component);
  }

  public static HeaderClassReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderClassReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from header_class_report.
    return (HeaderClassReportBinding)bind(component, view, R.layout.header_class_report);
  }
}
