/*
 * Declares the bound views of the item_answer_title_ii layout, a CardView and a RecyclerView named
 * rvTitle, together with the QuestionModel variable the layout binds. A subclass supplies
 * setQuestionModel, and getQuestionModel returns whatever that stored. The static inflate
 * overloads all reach inflateInternal with R.layout.item_answer_title_ii. The bind overloads look
 * up an already inflated view's binding by the same layout id. Both default to DataBindingUtil's
 * default component.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.QuestionModel;

public abstract class ItemAnswerTitleIiBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rvTitle;

  @Bindable
  public QuestionModel mQuestionModel;

  /**
   * The two views arrive already located; _localFieldCount is handed straight to ViewDataBinding.
   */
  public ItemAnswerTitleIiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RecyclerView rvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rvTitle = rvTitle;
  }

  public abstract void setQuestionModel(@Nullable QuestionModel questionModel);

  @Nullable
  public QuestionModel getQuestionModel() {
    return mQuestionModel;
  }

  @NonNull
  public static ItemAnswerTitleIiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnswerTitleIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is passed through untyped; the three-argument overload reaches this one
    // with the default component.
    return ViewDataBinding.<ItemAnswerTitleIiBinding>inflateInternal(inflater, R.layout.item_answer_title_ii, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is returned without being added to any
    // parent.
    return ViewDataBinding.<ItemAnswerTitleIiBinding>inflateInternal(inflater, R.layout.item_answer_title_ii, null, false, component);
  }

  public static ItemAnswerTitleIiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerTitleIiBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever binding the layout-id lookup yields is cast to this type.
    return (ItemAnswerTitleIiBinding)bind(component, view, R.layout.item_answer_title_ii);
  }
}
