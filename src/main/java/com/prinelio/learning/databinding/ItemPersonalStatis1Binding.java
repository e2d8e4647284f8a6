/*
 * Declares the binding for the personal statistics row layout, which exposes a single text view
 * and declares no bindable variable. The inflate overloads funnel into inflateInternal with
 * R.layout.item_personal_statis1, and the bind overloads into ViewDataBinding.bind with the same
 * id. Overloads that take no component fill in DataBindingUtil's default component.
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

public abstract class ItemPersonalStatis1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvStudentCourse;

  public ItemPersonalStatis1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvStudentCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    // The text view is set once here and stays fixed for the binding's life.
    this.tvStudentCourse = tvStudentCourse;
  }

  @NonNull
  public static ItemPersonalStatis1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonalStatis1Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent and without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalStatis1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalStatis1Binding>inflateInternal(inflater, R.layout.item_personal_statis1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemPersonalStatis1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalStatis1Binding>inflateInternal(inflater, R.layout.item_personal_statis1, root, attachToRoot, component);
  }

  public static ItemPersonalStatis1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalStatis1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_personal_statis1.
    return (ItemPersonalStatis1Binding)bind(component, view, R.layout.item_personal_statis1);
  }
}
