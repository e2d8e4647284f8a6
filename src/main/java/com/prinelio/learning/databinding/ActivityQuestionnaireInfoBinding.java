/*
 * Declares the questionnaire info screen's data binding: fifteen view fields taken from the
 * layout, and a bindable KCPInfoModel variable whose values the concrete subclass writes into the
 * header views. Callers get an instance through the static inflate or bind overloads, then call
 * setKcpInfo to push a model; getKcpInfo returns whatever was last set. Overloads without a
 * component argument use DataBindingUtil's default component and delegate to the explicit ones.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.KCPInfoModel;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityQuestionnaireInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShapeLinearLayout countLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView addRatingText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView hotText;

  @NonNull
  public final AppCompatTextView publishText;

  @NonNull
  public final AppCompatTextView questionNumText;

  @NonNull
  public final ShapeTextView startWritingText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView usageTimeText;

  /**
   * This field is written by the subclass's setKcpInfo, which also marks it dirty; assigning the
   * field directly would not schedule a rebind.
   */
  @Bindable
  public KCPInfoModel mKcpInfo;

  /**
   * Arguments follow the layout ids and are stored under renamed fields: iv becomes coverImage,
   * ivBack becomes backButton, nsv becomes scrollView and llCount becomes countLayout.
   */
  public ActivityQuestionnaireInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, AppCompatImageView iv, AppCompatImageView ivBack,
      LinearLayout llBottom, ShapeLinearLayout llCount, NestedScrollView nsv,
      StateLayout stateLayout, ShapeTextView tvAddRating, AppCompatTextView tvContent,
      AppCompatTextView tvHot, AppCompatTextView tvPublish, AppCompatTextView tvQuestionNum,
      ShapeTextView tvStartWriting, AppCompatTextView tvTitle, AppCompatTextView tvUsageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coverImage = iv;
    this.backButton = ivBack;
    this.bottomLayout = llBottom;
    this.countLayout = llCount;
    this.scrollView = nsv;
    this.stateLayout = stateLayout;
    this.addRatingText = tvAddRating;
    this.contentText = tvContent;
    this.hotText = tvHot;
    this.publishText = tvPublish;
    this.questionNumText = tvQuestionNum;
    this.startWritingText = tvStartWriting;
    this.titleText = tvTitle;
    this.usageTimeText = tvUsageTime;
  }

  /**
   * This method is abstract so the concrete subclass both stores the model and flags the views for
   * update.
   */
  public abstract void setKcpInfo(@Nullable KCPInfoModel kcpInfo);

  @Nullable
  public KCPInfoModel getKcpInfo() {
    // Returns the stored model without triggering a rebind; the value is null until setKcpInfo is
    // first called.
    return mKcpInfo;
  }

  @NonNull
  public static ActivityQuestionnaireInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionnaireInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionnaireInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_questionnaire_info and binds it in one call; the explicit type argument
    // fixes the generic result to this class.
    return ViewDataBinding.<ActivityQuestionnaireInfoBinding>inflateInternal(inflater, R.layout.activity_questionnaire_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionnaireInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionnaireInfoBinding>inflateInternal(inflater, R.layout.activity_questionnaire_info, null, false, component);
  }

  public static ActivityQuestionnaireInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionnaireInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view and narrows it to this
    // type.
    return (ActivityQuestionnaireInfoBinding)bind(component, view, R.layout.activity_questionnaire_info);
  }
}
