/*
 * Declares the binding for the item_directory_parent_ii layout. Like the item_directory_parent
 * binding, it holds a bindable DirectoryModel and the exposed ivArrow and rlDirectory views, and
 * leaves setModel to an implementation. Each static inflate and bind overload passes
 * R.layout.item_directory_parent_ii to the library and casts the result. It supplies
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.DirectoryModel;

public abstract class ItemDirectoryParentIiBinding extends ViewDataBinding {
  // variables
  @Bindable public DirectoryModel model;

  @NonNull public final AppCompatImageView ivArrow;
  @NonNull public final RelativeLayout rlDirectory;

  public ItemDirectoryParentIiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow,
      RelativeLayout rlDirectory) {
    // The local field count is passed through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.rlDirectory = rlDirectory;
  }

  public abstract void setModel(@Nullable DirectoryModel model);

  @Nullable
  public DirectoryModel getModel() {
    return model;
  }

  @NonNull
  public static ItemDirectoryParentIiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDirectoryParentIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemDirectoryParentIiBinding)inflateInternal(inflater, R.layout.item_directory_parent_ii, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDirectoryParentIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDirectoryParentIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemDirectoryParentIiBinding)inflateInternal(inflater, R.layout.item_directory_parent_ii, root, attachToRoot, bindingComponent);
  }

  public static ItemDirectoryParentIiBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemDirectoryParentIiBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view to have been inflated from item_directory_parent_ii.
    return (ItemDirectoryParentIiBinding)bind(bindingComponent, view, R.layout.item_directory_parent_ii);
  }
}
