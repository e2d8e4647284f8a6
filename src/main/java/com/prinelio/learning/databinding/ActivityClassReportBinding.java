/*
 * Declares the base binding for the class-report layout, exposing its refresh container and report
 * list as fields set once by the constructor. Every static factory funnels into
 * ViewDataBinding.inflateInternal or bind with the layout activity_class_report, supplying the
 * default binding component when the caller gives none.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public abstract class ActivityClassReportBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvReport;

  public ActivityClassReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refresh, RecyclerView rvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvReport = rvReport;
  }

  @NonNull
  public static ActivityClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassReportBinding>inflateInternal(inflater, R.layout.activity_class_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent, so the inflated view is never attached.
    return ViewDataBinding.<ActivityClassReportBinding>inflateInternal(inflater, R.layout.activity_class_report, null, false, component);
  }

  public static ActivityClassReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding is of this type, so the view must come from the
    // activity_class_report layout.
    return (ActivityClassReportBinding)bind(component, view, R.layout.activity_class_report);
  }
}
