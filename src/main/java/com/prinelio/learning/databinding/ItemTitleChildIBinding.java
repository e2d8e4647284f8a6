package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

/**
 * Generated-style base of the item_title_child_i layout: the views it finds by id.
 */
public abstract class ItemTitleChildIBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOption1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOption2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideo;

  @Bindable
  protected com.prinelio.learning.model.QuestionModel mQuestionModel;

  protected ItemTitleChildIBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTitle, android.widget.TextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvOption1, androidx.appcompat.widget.AppCompatTextView tvOption2, androidx.recyclerview.widget.RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.rvVideo = rvVideo;
  }

  public abstract void setQuestionModel(@Nullable com.prinelio.learning.model.QuestionModel questionModel);

  @Nullable
  public com.prinelio.learning.model.QuestionModel getQuestionModel() {
    return mQuestionModel;
  }

  @NonNull
  public static ItemTitleChildIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleChildIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleChildIBinding>inflateInternal(inflater, R.layout.item_title_child_i, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleChildIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleChildIBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleChildIBinding>inflateInternal(inflater, R.layout.item_title_child_i, null, false, component);
  }

  public static ItemTitleChildIBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleChildIBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTitleChildIBinding) ViewDataBinding.bind(component, view, R.layout.item_title_child_i);
  }
}
