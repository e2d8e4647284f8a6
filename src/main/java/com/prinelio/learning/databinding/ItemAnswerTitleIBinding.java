/*
 * Declares the bound views of the item_answer_title_i layout, a CardView, two LinearLayouts, a
 * title TextView and two RecyclerViews named rvFlow and rvVideo, plus the QuestionModel variable
 * the layout binds. Subclasses supply setQuestionModel, and getQuestionModel returns the stored
 * field. Every inflate overload ends in inflateInternal with R.layout.item_answer_title_i. The
 * bind overloads look up an existing view's binding by that layout id. The short forms of both use
 * DataBindingUtil's default component.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.QuestionModel;

public abstract class ItemAnswerTitleIBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llParentTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public QuestionModel mQuestionModel;

  /**
   * The views come already located from the array mapBindings builds; the subclass passes them in
   * this parameter order, which differs from their index order.
   */
  public ItemAnswerTitleIBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout llParentTitle, LinearLayout llTitle, RecyclerView rvFlow,
      RecyclerView rvVideo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llParentTitle = llParentTitle;
    this.llTitle = llTitle;
    this.rvFlow = rvFlow;
    this.rvVideo = rvVideo;
    this.tvTitle = tvTitle;
  }

  public abstract void setQuestionModel(@Nullable QuestionModel questionModel);

  @Nullable
  public QuestionModel getQuestionModel() {
    return mQuestionModel;
  }

  @NonNull
  public static ItemAnswerTitleIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnswerTitleIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is passed through untyped; the three-argument overload reaches this one
    // with the default component.
    return ViewDataBinding.<ItemAnswerTitleIBinding>inflateInternal(inflater, R.layout.item_answer_title_i, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is returned without being added to any
    // parent.
    return ViewDataBinding.<ItemAnswerTitleIBinding>inflateInternal(inflater, R.layout.item_answer_title_i, null, false, component);
  }

  public static ItemAnswerTitleIBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerTitleIBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever binding the layout-id lookup yields is cast to this type.
    return (ItemAnswerTitleIBinding)bind(component, view, R.layout.item_answer_title_i);
  }
}
