/*
 * Declares typed fields for the views of the answer logic screen, among them a Banner, previous
 * and next question buttons and an included title layout. It also provides static factories for
 * R.layout.activity_answer_logic. Each factory reaches ViewDataBinding's inflateInternal or bind,
 * which produce the concrete binding for that layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, instances come from these
 * factories and not from new.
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

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public abstract class ActivityAnswerLogicBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final ShapeTextView endAnswerButton;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final ShapeTextView lastQuestionButton;

  @NonNull
  public final ShapeTextView nextQuestionButton;

  @NonNull
  public final TextView startTimeView;

  /**
   * lastQuestionButton takes tvLastQuestion and nextQuestionButton takes tvNextQuestion. Both have
   * the same type, so the compiler would not catch the two being passed in swapped order.
   */
  public ActivityAnswerLogicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ProgressBar progress, StateLayout stateLayout,
      CommonTitleLayoutBinding title, ShapeTextView tvEndAnswer, TextView tvEndTime,
      ShapeTextView tvLastQuestion, ShapeTextView tvNextQuestion, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.progressBar = progress;
    this.stateLayout = stateLayout;
    this.titleLayout = title;
    this.endAnswerButton = tvEndAnswer;
    this.endTimeView = tvEndTime;
    this.lastQuestionButton = tvLastQuestion;
    this.nextQuestionButton = tvNextQuestion;
    this.startTimeView = tvStartTime;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ActivityAnswerLogicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout. When attachToRoot is true, the views are also
    // added to root.
    return ViewDataBinding.<ActivityAnswerLogicBinding>inflateInternal(inflater, R.layout.activity_answer_logic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<ActivityAnswerLogicBinding>inflateInternal(inflater, R.layout.activity_answer_logic, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityAnswerLogicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerLogicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a layout that maps to another binding class.
    return (ActivityAnswerLogicBinding)bind(component, view, R.layout.activity_answer_logic);
  }
}
