/*
 * Declares the binding type for the item_topic_ii layout: it holds the one AppCompatTextView and
 * the bound DCTopicModel. Its static inflate and bind entry points hand the layout id to
 * ViewDataBinding, which builds the concrete subclass. setModel is left to that subclass, which
 * also fills mModel, so getModel returns whatever was last set, or null before any.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.DCTopicModel;

public abstract class ItemTopicIiBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView tvTopic;

  @Bindable
  public DCTopicModel mModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the implementing
   * subclass passes 1 for its model.
   */
  public ItemTopicIiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopic = tvTopic;
  }

  public abstract void setModel(@Nullable DCTopicModel model);

  @Nullable
  public DCTopicModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTopicIiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads supply the default binding component and delegate, so all four
    // inflate paths end in inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicIiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemTopicIiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_ii, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTopicIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTopicIiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_topic_ii, null, false, component);
  }

  public static ItemTopicIiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicIiBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (ItemTopicIiBinding)bind(component, view, R.layout.item_topic_ii);
  }
}
