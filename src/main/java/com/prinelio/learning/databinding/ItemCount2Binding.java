/*
 * Abstract data-binding class for the item_count2 layout, holding an icon, the LinearLayout root
 * (named itemLayout) and a count text view. It declares no bindable variables, so it only gives
 * typed access to the views. Its inflate and bind overloads pass the layout id to
 * ViewDataBinding's inflateInternal or the inherited bind, and they use DataBindingUtil's default
 * component when the caller gives none.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class ItemCount2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView countText;

  public ItemCount2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout itemLayout, AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.countText = countText;
  }

  @NonNull
  public static ItemCount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attachToRoot itself, so, unlike the view-binding classes, no manual
    // addView is needed here.
    return ViewDataBinding.<ItemCount2Binding>inflateInternal(inflater, R.layout.item_count2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCount2Binding>inflateInternal(inflater, R.layout.item_count2, null, false, component);
  }

  public static ItemCount2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCount2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_count2; the library returns the binding it
    // creates for that layout, or finds the one already tagged on the view.
    return (ItemCount2Binding)bind(component, view, R.layout.item_count2);
  }
}
