/*
 * Declares the view fields of the answer description screen, among them a WebView, a RecyclerView
 * and an included title layout. It also supplies the static factories that inflate or bind
 * R.layout.activity_answer_description. These factories route through ViewDataBinding, so the
 * object returned is the concrete subclass for that layout. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). Callers read the public final fields directly once
 * they hold an instance.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public abstract class ActivityAnswerDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final ShapeTextView endAnswerButton;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final ShapeTextView startAnswerButton;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final WebView webView;

  /**
   * Fields take new names, for example rvVideo becomes videoList and web becomes webView. This
   * constructor is the only place where the two names meet, so argument order here decides which
   * view lands in which field.
   */
  public ActivityAnswerDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, RecyclerView rvVideo,
      StateLayout stateLayout, CommonTitleLayoutBinding title,
      ShapeTextView tvEndAnswer, TextView tvEndTime, ShapeTextView tvStartAnswer,
      TextView tvStartTime, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progress;
    this.videoList = rvVideo;
    this.stateLayout = stateLayout;
    this.titleLayout = title;
    this.endAnswerButton = tvEndAnswer;
    this.endTimeView = tvEndTime;
    this.startAnswerButton = tvStartAnswer;
    this.startTimeView = tvStartTime;
    this.webView = web;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static ActivityAnswerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, which does the work, with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are also added to root. The returned binding
    // still refers to the views of this layout.
    return ViewDataBinding.<ActivityAnswerDescriptionBinding>inflateInternal(inflater, R.layout.activity_answer_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attach.
    return ViewDataBinding.<ActivityAnswerDescriptionBinding>inflateInternal(inflater, R.layout.activity_answer_description, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityAnswerDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_answer_description; a view from another layout
    // yields another binding class and fails here.
    return (ActivityAnswerDescriptionBinding)bind(component, view, R.layout.activity_answer_description);
  }
}
