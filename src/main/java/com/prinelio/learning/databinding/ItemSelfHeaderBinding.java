/*
 * Declares the typed view fields and the bindable ItemObj for the item_self_header layout, leaving
 * setItem for the concrete subclass to implement. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout ID. Both bind overloads go through
 * ViewDataBinding.bind, and the forms that take no component pass DataBindingUtil's default one.
 * Callers get an instance of the concrete subclass, returned as this type.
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
import com.prinelio.learning.model.teacher.ItemObj;

public abstract class ItemSelfHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView expireType;

  @NonNull
  public final TextView redoNum;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final TextView workType;

  /**
   * Written only through setItem in the subclass; getItem reads it directly and triggers no
   * rebind.
   */
  @Bindable
  public ItemObj mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The six TextViews
   * come from the subclass's view lookup in the order chapter, duration, expireType, redoNum,
   * testTime, workType.
   */
  public ItemSelfHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapter, TextView duration, TextView expireType, TextView redoNum, TextView testTime,
      TextView workType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapter = chapter;
    this.duration = duration;
    this.expireType = expireType;
    this.redoNum = redoNum;
    this.testTime = testTime;
    this.workType = workType;
  }

  /**
   * Implementations must store the item, mark it dirty and schedule a rebind so that its title
   * reaches the views.
   */
  public abstract void setItem(@Nullable ItemObj item);

  @Nullable
  public ItemObj getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component form, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; the default component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelfHeaderBinding>inflateInternal(inflater, R.layout.item_self_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelfHeaderBinding>inflateInternal(inflater, R.layout.item_self_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_self_header layout, because that layout ID is
   * passed down to match the view to this binding.
   */
  public static ItemSelfHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelfHeaderBinding)bind(component, view, R.layout.item_self_header);
  }
}
