/*
 * Declares the data-binding type for the header_answer layout: the video RecyclerView, the
 * description text view and a bindable TestDescriptionModel whose setter a subclass supplies.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with layout header_answer, and
 * both bind overloads go through ViewDataBinding.bind with the same id. Overloads called without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.TestDescriptionModel;

public abstract class HeaderAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Written by the subclass's setTestDescription and read back unchanged by getTestDescription;
   * null is allowed.
   */
  @Bindable
  public TestDescriptionModel testDescription;

  /**
   * The subclass passes videoList and description from fixed slots of its mapped-views array, so
   * the argument order must match those slots.
   */
  public HeaderAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView videoList, AppCompatTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoList = videoList;
    this.description = description;
  }

  public abstract void setTestDescription(@Nullable TestDescriptionModel testDescription);

  @Nullable
  public TestDescriptionModel getTestDescription() {
    return testDescription;
  }

  @NonNull
  public static HeaderAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is detached and the
    // caller must add it to a view tree.
    return ViewDataBinding.<HeaderAnswerBinding>inflateInternal(inflater, R.layout.header_answer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HeaderAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderAnswerBinding>inflateInternal(inflater, R.layout.header_answer, root, attachToRoot, component);
  }

  public static HeaderAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast holds only when
    // view was inflated from header_answer.
    return (HeaderAnswerBinding)bind(component, view, R.layout.header_answer);
  }
}
