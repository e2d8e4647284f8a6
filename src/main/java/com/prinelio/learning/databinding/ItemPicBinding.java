/*
 * Declares the views of the item_pic layout, a rounded picture and a delete icon, plus an img
 * string variable whose value is kept in mImg and read through getImg. setImg is left to the
 * subclass, which decides how a new value is handled. The static inflate and bind overloads
 * resolve R.layout.item_pic through the data binding library. The ones without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.csdn.roundview.RoundImageView;
import com.prinelio.learning.R;

public abstract class ItemPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundImageView ivPic;

  @Bindable
  public String mImg;

  /**
   * The arguments come in the order picture, then delete icon, matching slots 1 and 2 of the
   * subclass's bindings array.
   */
  public ItemPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivPic, ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivDel = ivDel;
  }

  public abstract void setImg(@Nullable String img);

  @Nullable
  public String getImg() {
    return mImg;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPicBinding)ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, null, false, component);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is also added to root.
    return (ItemPicBinding)ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, root, attachToRoot, component);
  }

  public static ItemPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under R.layout.item_pic and casts it to this type.
    return (ItemPicBinding)bind(component, view, R.layout.item_pic);
  }
}
