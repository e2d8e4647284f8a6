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
 * Generated-style base of the activity_learn_doc layout: the views it finds by id.
 */
public abstract class ActivityLearnDocBinding extends ViewDataBinding {
  @NonNull
  public final com.prinelio.learning.databinding.CommonTitleLayoutBinding title;

  @NonNull
  public final android.widget.FrameLayout fl;

  @NonNull
  public final android.widget.RelativeLayout rlHint;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView tvToQuestion;

  protected ActivityLearnDocBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prinelio.learning.databinding.CommonTitleLayoutBinding title, android.widget.FrameLayout fl, android.widget.RelativeLayout rlHint, android.widget.TextView tvHint, androidx.appcompat.widget.AppCompatImageView ivClose, com.hjq.shape.view.ShapeTextView tvToQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.fl = fl;
    this.rlHint = rlHint;
    this.tvHint = tvHint;
    this.ivClose = ivClose;
    this.tvToQuestion = tvToQuestion;
  }

  @NonNull
  public static ActivityLearnDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnDocBinding>inflateInternal(inflater, R.layout.activity_learn_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnDocBinding>inflateInternal(inflater, R.layout.activity_learn_doc, null, false, component);
  }

  public static ActivityLearnDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnDocBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLearnDocBinding) ViewDataBinding.bind(component, view, R.layout.activity_learn_doc);
  }
}
