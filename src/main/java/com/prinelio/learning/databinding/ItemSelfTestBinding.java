/*
 * Base binding for item_self_test that holds the RecyclerView and question TextView from that
 * layout, plus a bindable Question, with setQuestion left to the subclass. Inflation with or
 * without a parent runs through ViewDataBinding.inflateInternal with the item_self_test layout ID.
 * Binding an existing view goes through ViewDataBinding.bind. The forms without a component pass
 * DataBindingUtil's default, and the result is the concrete subclass returned as this type.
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
import com.prinelio.learning.model.teacher.Question;

public abstract class ItemSelfTestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView options;

  @NonNull
  public final TextView questionText;

  /**
   * Stored by setQuestion and read by getQuestion. This layout's bindings never read it, so
   * questionText and options are not filled from it here.
   */
  @Bindable
  public Question mQuestion;

  /**
   * Receives the RecyclerView and TextView found by the subclass's view lookup, in that order.
   */
  public ItemSelfTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView options, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.options = options;
    this.questionText = questionText;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static ItemSelfTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; the default component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelfTestBinding>inflateInternal(inflater, R.layout.item_self_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelfTestBinding>inflateInternal(inflater, R.layout.item_self_test, null, false, component);
  }

  /**
   * The view must be an inflated item_self_test root; the layout ID is passed on to select the
   * binding.
   */
  public static ItemSelfTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelfTestBinding)bind(component, view, R.layout.item_self_test);
  }
}
