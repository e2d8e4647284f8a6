/*
 * Declares the data-bound course introduction item: it exposes the content text view and a
 * bindable CourseIntro, and leaves setIntro to a concrete subclass that pushes the intro into the
 * views. Each inflate and bind overload without a component argument fills in DataBindingUtil's
 * default component. It then delegates to the overload that takes one, which calls into
 * ViewDataBinding with R.layout.item_introduce.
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
import com.prinelio.learning.model.teacher.CourseIntro;

public abstract class ItemIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  /**
   * Holds the last value given to setIntro; getIntro returns it as is, and it is null until set.
   */
  @Bindable
  public CourseIntro mIntro;

  public ItemIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * Implementations are expected to store the intro and schedule the views to be rebound.
   */
  public abstract void setIntro(@Nullable CourseIntro intro);

  @Nullable
  public CourseIntro getIntro() {
    return mIntro;
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, so the returned binding's root is unattached.
    return (ItemIntroduceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_introduce, null, false, component);
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemIntroduceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_introduce, root, attachToRoot, component);
  }

  public static ItemIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout. The cast assumes the
    // view was inflated from R.layout.item_introduce.
    return (ItemIntroduceBinding)bind(component, view, R.layout.item_introduce);
  }
}
