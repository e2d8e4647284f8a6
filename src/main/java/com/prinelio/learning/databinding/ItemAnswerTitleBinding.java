/*
 * Declares the question-title item layout's bound views, a CardView, two LinearLayouts, a title
 * TextView and two RecyclerViews for options and video, together with the QuestionModel variable
 * the layout binds. Subclasses supply setQuestionModel, and getQuestionModel returns whatever that
 * stored. The static inflate overloads all route to inflateInternal with
 * R.layout.item_answer_title. The bind overloads look up an existing view's binding by that same
 * layout id. Both fall back to DataBindingUtil's default component when none is given.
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

public abstract class ItemAnswerTitleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llParentTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public QuestionModel mQuestionModel;

  /**
   * The views arrive already located; the subclass reads them from the array mapBindings builds
   * and passes them in this parameter order, which is not their index order.
   */
  public ItemAnswerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout llParentTitle, LinearLayout llTitle, RecyclerView rvOptions,
      RecyclerView rvVideo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llParentTitle = llParentTitle;
    this.llTitle = llTitle;
    this.rvOptions = rvOptions;
    this.rvVideo = rvVideo;
    this.tvTitle = tvTitle;
  }

  public abstract void setQuestionModel(@Nullable QuestionModel questionModel);

  @Nullable
  public QuestionModel getQuestionModel() {
    return mQuestionModel;
  }

  @NonNull
  public static ItemAnswerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is passed through untyped; the three-argument overload reaches this one
    // with the default component.
    return ViewDataBinding.<ItemAnswerTitleBinding>inflateInternal(inflater, R.layout.item_answer_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is returned without being added to any
    // parent.
    return ViewDataBinding.<ItemAnswerTitleBinding>inflateInternal(inflater, R.layout.item_answer_title, null, false, component);
  }

  public static ItemAnswerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever binding the layout-id lookup yields is cast to this type.
    return (ItemAnswerTitleBinding)bind(component, view, R.layout.item_answer_title);
  }
}
