/*
 * Declares the typed view fields of the answer screen layout and the static entry points that
 * create a binding for it; the subclass supplies the binding behaviour. inflate and bind delegate
 * to ViewDataBinding, which resolves the binding class for R.layout.activity_answer. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). Field names differ from the
 * layout id names the constructor parameters carry, for example rvAnswer becomes answerList.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final ShapeTextView endAnswerButton;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final ShapeTextView submitButton;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   * titleLayout is itself a binding for an included layout, not a view.
   */
  public ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView rvAnswer, StateLayout stateLayout,
      CommonTitleLayoutBinding title, ShapeTextView tvEndAnswer, TextView tvEndTime,
      TextView tvStartTime, ShapeTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progress;
    this.answerList = rvAnswer;
    this.stateLayout = stateLayout;
    this.titleLayout = title;
    this.endAnswerButton = tvEndAnswer;
    this.endTimeView = tvEndTime;
    this.startTimeView = tvStartTime;
    this.submitButton = tvSubmit;
  }

  /**
   * Behaves like inflating with a null parent and no attach, reached through the default-component
   * overload.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds the layout. The generic result is cast unchecked, so it
    // relies on this layout mapping to this class.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's layout maps to a different binding class.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
