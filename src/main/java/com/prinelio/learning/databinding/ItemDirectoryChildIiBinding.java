/*
 * Declares the binding type for the item_directory_child_ii layout. It holds the bindable
 * DirectoryChildModel and the two views the layout exposes, the ivRate CircleImageView and the
 * llChild LinearLayout, and leaves setModel to a concrete implementation. Each static inflate and
 * bind overload ends in inflateInternal or bind with R.layout.item_directory_child_ii and casts
 * the result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.csdn.roundview.CircleImageView;
import com.prinelio.learning.R;
import com.prinelio.learning.model.DirectoryChildModel;

public abstract class ItemDirectoryChildIiBinding extends ViewDataBinding {
  // variables
  @Bindable public DirectoryChildModel model;

  @NonNull public final CircleImageView ivRate;
  @NonNull public final LinearLayout llChild;

  public ItemDirectoryChildIiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivRate,
      LinearLayout llChild) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRate = ivRate;
    this.llChild = llChild;
  }

  public abstract void setModel(@Nullable DirectoryChildModel model);

  @Nullable
  public DirectoryChildModel getModel() {
    return model;
  }

  @NonNull
  public static ItemDirectoryChildIiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDirectoryChildIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemDirectoryChildIiBinding)inflateInternal(inflater, R.layout.item_directory_child_ii, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDirectoryChildIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes its layout params from the parent but
    // is not added to it, which is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDirectoryChildIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemDirectoryChildIiBinding)inflateInternal(inflater, R.layout.item_directory_child_ii, root, attachToRoot, bindingComponent);
  }

  public static ItemDirectoryChildIiBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemDirectoryChildIiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemDirectoryChildIiBinding)bind(bindingComponent, view, R.layout.item_directory_child_ii);
  }
}
