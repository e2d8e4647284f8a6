/*
 * Abstract data-binding class for the item_count layout: a RelativeLayout root (named itemLayout)
 * with count and name text views and an end divider view. It has no bindable variables and serves
 * only as typed access to the views. Every inflate and bind overload passes the item_count layout
 * id to ViewDataBinding's inflateInternal or the inherited bind, using DataBindingUtil's default
 * component when none is given, and the library then builds the generated subclass.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class ItemCountBinding extends ViewDataBinding {
  @NonNull
  public final View endLine;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView nameText;

  public ItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View endLine, RelativeLayout itemLayout, AppCompatTextView countText,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLine = endLine;
    this.itemLayout = itemLayout;
    this.countText = countText;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the view to root itself when attachToRoot is true.
    return ViewDataBinding.<ItemCountBinding>inflateInternal(inflater, R.layout.item_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root inflates the view standalone, so it has no layout params from a parent until
    // something adds it.
    return ViewDataBinding.<ItemCountBinding>inflateInternal(inflater, R.layout.item_count, null, false, component);
  }

  public static ItemCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_count.
    return (ItemCountBinding)bind(component, view, R.layout.item_count);
  }
}
