/*
 * Declares the typed view fields of the answer-result layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_answer_result, and every bind overload ends in ViewDataBinding.bind with the
 * same layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * The constructor only stores the views it is handed, so a subclass decides which inflated view
 * lands in which field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHint;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final RelativeLayout rlQuestionnaire;

  @NonNull
  public final RecyclerView rvEvaluation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final ShapeTextView tvTestAgain;

  @NonNull
  public final ShapeTextView tvViewRecord;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the eight views arrive already cast and are
   * kept as final fields, so they cannot be replaced after construction.
   */
  public ActivityAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHint, LinearLayout llEvaluation, RelativeLayout rlQuestionnaire,
      RecyclerView rvEvaluation, TextView tvEndTime, AppCompatTextView tvHint,
      ShapeTextView tvTestAgain, ShapeTextView tvViewRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHint = ivHint;
    this.llEvaluation = llEvaluation;
    this.rlQuestionnaire = rlQuestionnaire;
    this.rvEvaluation = rvEvaluation;
    this.tvEndTime = tvEndTime;
    this.tvHint = tvHint;
    this.tvTestAgain = tvTestAgain;
    this.tvViewRecord = tvViewRecord;
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, which inflates with a null parent and
    // attachToRoot false, so the returned root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this abstract type; the concrete
    // instance comes from whatever the component and layout id resolve to.
    return ViewDataBinding.<ActivityAnswerResultBinding>inflateInternal(inflater, R.layout.activity_answer_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerResultBinding>inflateInternal(inflater, R.layout.activity_answer_result, null, false, component);
  }

  public static ActivityAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_answer_result, since that is the layout id the
    // lookup is keyed on.
    return (ActivityAnswerResultBinding)bind(component, view, R.layout.activity_answer_result);
  }
}
