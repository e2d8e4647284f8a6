/*
 * Abstract data binding base for the item_answer_title_ii_child_ii layout, which holds three
 * option rows. Each row has an option image, a select image and a text view. The generated
 * subclass passes the located views into the constructor, and these public final fields then give
 * callers direct access to them. The static inflate and bind methods create or attach a binding
 * for that layout. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which do the actual work through
 * ViewDataBinding.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.model.QuestionModel;

public abstract class ItemAnswerTitleIiChildIiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOption1;

  @NonNull
  public final AppCompatImageView ivOption2;

  @NonNull
  public final AppCompatImageView ivOption3;

  @NonNull
  public final AppCompatImageView ivSelect1;

  @NonNull
  public final AppCompatImageView ivSelect2;

  @NonNull
  public final AppCompatImageView ivSelect3;

  @NonNull
  public final AppCompatTextView tvOption1;

  @NonNull
  public final AppCompatTextView tvOption2;

  @NonNull
  public final AppCompatTextView tvOption3;

  /**
   * Holds the bound model. The subclass setter writes it and getQuestionModel reads it back, and
   * it is null until a model is set.
   */
  @Bindable
  public QuestionModel mQuestionModel;

  public ItemAnswerTitleIiChildIiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivOption1, AppCompatImageView ivOption2, AppCompatImageView ivOption3,
      AppCompatImageView ivSelect1, AppCompatImageView ivSelect2, AppCompatImageView ivSelect3,
      AppCompatTextView tvOption1, AppCompatTextView tvOption2, AppCompatTextView tvOption3) {
    // The local field count tells the base class how many observable fields the binding listens
    // to. The subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
  }

  /**
   * The implementation decides whether setting the model marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setQuestionModel(@Nullable QuestionModel questionModel);

  @Nullable
  public QuestionModel getQuestionModel() {
    return mQuestionModel;
  }

  @NonNull
  public static ItemAnswerTitleIiChildIiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, then inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleIiChildIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root receives no layout params from a container, and the caller must
    // add it to a view group itself.
    return ViewDataBinding.<ItemAnswerTitleIiChildIiBinding>inflateInternal(inflater, com.prinelio.learning.R.layout.item_answer_title_ii_child_ii, null, false, component);
  }

  @NonNull
  public static ItemAnswerTitleIiChildIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleIiChildIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root is
    // only used for layout params.
    return ViewDataBinding.<ItemAnswerTitleIiChildIiBinding>inflateInternal(inflater, com.prinelio.learning.R.layout.item_answer_title_ii_child_ii, root, attachToRoot, component);
  }

  public static ItemAnswerTitleIiChildIiBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerTitleIiChildIiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ItemAnswerTitleIiChildIiBinding)bind(component, view, com.prinelio.learning.R.layout.item_answer_title_ii_child_ii);
  }
}
