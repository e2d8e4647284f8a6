/*
 * Abstract data binding base for the item_answer_title_iii layout. The layout holds a card with a
 * nested scroll area, a title row and text view, a video RecyclerView and a text input field, all
 * inside a FrameLayout. The generated subclass hands the located views to the constructor, and
 * they are then exposed as public final fields next to a bindable QuestionModel field. The static
 * inflate and bind overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which create or attach the binding for this
 * layout through ViewDataBinding.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.model.QuestionModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ItemAnswerTitleIiiBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText etFill;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setQuestionModel and returned by getQuestionModel. It stays null
   * until a model is set.
   */
  @Bindable
  public QuestionModel mQuestionModel;

  public ItemAnswerTitleIiiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextInputEditText etFill, FrameLayout flParent, LinearLayout llTitle,
      NestedScrollView nsv, RecyclerView rvVideo, TextView tvTitle) {
    // The local field count is the number of observable fields the binding watches, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // flParent is the layout root, and the other six views sit inside it.
    this.cardView = cardView;
    this.etFill = etFill;
    this.flParent = flParent;
    this.llTitle = llTitle;
    this.nsv = nsv;
    this.rvVideo = rvVideo;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation controls whether a new model triggers a rebind.
   */
  public abstract void setQuestionModel(@Nullable QuestionModel questionModel);

  @Nullable
  public QuestionModel getQuestionModel() {
    return mQuestionModel;
  }

  @NonNull
  public static ItemAnswerTitleIiiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleIiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container until the caller adds it
    // to one.
    return ViewDataBinding.<ItemAnswerTitleIiiBinding>inflateInternal(inflater, com.prinelio.learning.R.layout.item_answer_title_iii, null, false, component);
  }

  @NonNull
  public static ItemAnswerTitleIiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerTitleIiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ItemAnswerTitleIiiBinding>inflateInternal(inflater, com.prinelio.learning.R.layout.item_answer_title_iii, root, attachToRoot, component);
  }

  public static ItemAnswerTitleIiiBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerTitleIiiBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for the layout id is cast to this type.
    return (ItemAnswerTitleIiiBinding)bind(component, view, com.prinelio.learning.R.layout.item_answer_title_iii);
  }
}
