/*
 * Declares the data-binding contract for the item_topic layout: a tvTopic text view and a bindable
 * DCTopicModel whose setter a concrete binding implements. The inflate and bind overloads all
 * reach the data-binding library with R.layout.item_topic. The overloads without a component use
 * DataBindingUtil's default, and the deprecated ones let the caller pass one.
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
import com.prinelio.learning.R;
import com.prinelio.learning.model.DCTopicModel;

/** Data-binding holder for R.layout.item_topic; ItemTopicBindingImpl maps the views. */
public abstract class ItemTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTopic;

  @Bindable
  protected DCTopicModel mModel;

  protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopic = tvTopic;
  }

  /**
   * Implementations store the model in mModel and request a rebind. getModel returns that field,
   * which is null until a model is set.
   */
  public abstract void setModel(@Nullable DCTopicModel model);

  @Nullable
  public DCTopicModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container gives layout params and nothing is attached.
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, null, false, component);
  }

  public static ItemTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere; the library returns the binding and this cast narrows it to
    // the topic type.
    return (ItemTopicBinding) bind(component, view, R.layout.item_topic);
  }
}
