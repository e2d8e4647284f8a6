/*
 * Abstract data-binding holder for the item_answer_option layout. It exposes the option's check
 * icon, row container, letter and text labels, and a ListVideoPlayer, plus two bindables: an
 * OptionModel and an Integer type. The concrete subclass implements setOption and setType and
 * decides how those values reach the views, while the getters here read the shared mOption and
 * mType fields. All static factories resolve through ViewDataBinding with the item_answer_option
 * layout id, and the overloads without a binding component fall back to the default one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.OptionModel;
import com.prinelio.learning.player.ListVideoPlayer;

public abstract class ItemAnswerOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cbOption;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final AppCompatTextView tvLetter;

  @NonNull
  public final AppCompatTextView tvOption;

  @NonNull
  public final ListVideoPlayer video;

  /**
   * Observed model for this row; the subclass registers the current value on each set so changes
   * it reports can trigger a rebind.
   */
  @Bindable
  public OptionModel mOption;

  /**
   * Picks which icon set cbOption uses; in the subclass a null value unboxes to 0 and so selects
   * the single-choice icons.
   */
  @Bindable
  public Integer mType;

  public ItemAnswerOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cbOption, LinearLayout llOption, AppCompatTextView tvLetter,
      AppCompatTextView tvOption, ListVideoPlayer video) {
    // The concrete subclass passes 1 here, its single observed slot being the option.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOption = cbOption;
    this.llOption = llOption;
    this.tvLetter = tvLetter;
    this.tvOption = tvOption;
    this.video = video;
  }

  public abstract void setOption(@Nullable OptionModel Option);

  @Nullable
  public OptionModel getOption() {
    return mOption;
  }

  public abstract void setType(@Nullable Integer Type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ItemAnswerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnswerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnswerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemAnswerOptionBinding>inflateInternal(inflater, R.layout.item_answer_option, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemAnswerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemAnswerOptionBinding>inflateInternal(inflater, R.layout.item_answer_option, null, false, bindingComponent);
  }

  public static ItemAnswerOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerOptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from item_answer_option.
    return (ItemAnswerOptionBinding)bind(bindingComponent, view, R.layout.item_answer_option);
  }
}
