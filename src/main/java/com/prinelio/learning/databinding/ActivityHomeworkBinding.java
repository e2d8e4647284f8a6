/*
 * Holds typed references to seven views of the homework screen and creates them through the data
 * binding library. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_homework. Both bind overloads hand an existing view to the library's bind, so
 * the library picks the concrete binding object for that layout. Overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

/**
 * Abstract because the subclass decides which inflated view goes into which field and runs the
 * binding cycle; this type only exposes the views.
 */
public abstract class ActivityHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvHomework;

  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvHomeworkCount;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvQuestionBank;

  /**
   * The views are stored in the final fields as given, with no null or type check. A subclass must
   * pass them already cast to the declared types. _localFieldCount goes to the superclass
   * unchanged.
   */
  public ActivityHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFilter, RecyclerView rvHomework, PageRefreshLayout stateLayout,
      TextView tvAll, TextView tvHomeworkCount, TextView tvOther, TextView tvQuestionBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilter = llFilter;
    this.rvHomework = rvHomework;
    this.stateLayout = stateLayout;
    this.tvAll = tvAll;
    this.tvHomeworkCount = tvHomeworkCount;
    this.tvOther = tvOther;
    this.tvQuestionBank = tvQuestionBank;
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload reaches the component overload below, which passes a null root and false. The
    // inflated view is therefore never attached to a parent here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so attaching happens only when the caller asks for
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework, null, false, component);
  }

  public static ActivityHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id. The cast relies on
    // that layout id mapping to a subclass of this type.
    return (ActivityHomeworkBinding)bind(component, view, R.layout.activity_homework);
  }
}
