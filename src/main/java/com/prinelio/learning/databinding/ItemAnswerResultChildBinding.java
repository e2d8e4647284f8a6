/*
 * Declares the single bound view of the answer-result child layout, an AppCompatTextView, and the
 * static entry points that create or attach a binding for that layout. Every inflate overload ends
 * in inflateInternal with R.layout.item_answer_result_child, the shorter ones filling in
 * DataBindingUtil's default component. The bind overloads look up the binding for an already
 * inflated view by that same layout id and cast the result to this type.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class ItemAnswerResultChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  /**
   * The view arrives already located; the concrete subclass reads it from the array built by
   * mapBindings and passes 0 for _localFieldCount.
   */
  public ItemAnswerResultChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemAnswerResultChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnswerResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is passed through untyped; the non-deprecated three-argument overload
    // reaches this one with the default component.
    return ViewDataBinding.<ItemAnswerResultChildBinding>inflateInternal(inflater, R.layout.item_answer_result_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAnswerResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is returned without being added to any
    // parent.
    return ViewDataBinding.<ItemAnswerResultChildBinding>inflateInternal(inflater, R.layout.item_answer_result_child, null, false, component);
  }

  public static ItemAnswerResultChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerResultChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever binding the layout-id lookup yields is cast to this type.
    return (ItemAnswerResultChildBinding)bind(component, view, R.layout.item_answer_result_child);
  }
}
