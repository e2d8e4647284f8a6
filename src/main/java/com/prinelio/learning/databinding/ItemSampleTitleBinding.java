/*
 * Declares the binding for the item_sample_title layout: a RecyclerView for options, four
 * TextViews for topic, content, answer and answer analysis, and a bindable SampleModel variable.
 * Subclasses implement setModel, while getModel returns whatever the model field currently holds.
 * The static factories inflate or bind item_sample_title, and they pass DataBindingUtil's default
 * component when the caller gives none.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.SampleModel;

public abstract class ItemSampleTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerAnalysis;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTopic;

  /**
   * This field is public but is meant to be set through setModel. A direct write bypasses whatever
   * dirty marking and rebind scheduling the implementation performs there.
   */
  @Bindable
  public SampleModel model;

  /**
   * The five views arrive already found and cast by the concrete subclass, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public ItemSampleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOptions, TextView tvAnswer, TextView tvAnswerAnalysis, TextView tvContent,
      TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOptions = rvOptions;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAnalysis = tvAnswerAnalysis;
    this.tvContent = tvContent;
    this.tvTopic = tvTopic;
  }

  /**
   * Implementations decide how a model change reaches the views; null is allowed by the
   * annotation.
   */
  public abstract void setModel(@Nullable SampleModel model);

  @Nullable
  public SampleModel getModel() {
    // Returns null until a model has been set.
    return model;
  }

  @NonNull
  public static ItemSampleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSampleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSampleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_sample_title through the library's mapper and returns the binding
    // built for it, typed as this class.
    return ViewDataBinding.<ItemSampleTitleBinding>inflateInternal(inflater, R.layout.item_sample_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSampleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params are not resolved and the view is
    // not attached.
    return ViewDataBinding.<ItemSampleTitleBinding>inflateInternal(inflater, R.layout.item_sample_title, null, false, component);
  }

  public static ItemSampleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSampleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding tag identifies item_sample_title.
    return (ItemSampleTitleBinding)bind(component, view, R.layout.item_sample_title);
  }
}
