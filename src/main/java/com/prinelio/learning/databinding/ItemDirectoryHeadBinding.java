/*
 * Declares the binding for the item_directory_head layout, which carries one bindable String and
 * names no views besides its root. setHead is left abstract for the implementation. Each static
 * inflate and bind overload returns this type by handing R.layout.item_directory_head to the
 * library, filling in the default component when none is given.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class ItemDirectoryHeadBinding extends ViewDataBinding {
  // variables
  @Bindable public String head;

  public ItemDirectoryHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // No views are passed up, because the layout exposes none to this type.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHead(@Nullable String head);

  @Nullable
  public String getHead() {
    return head;
  }

  @NonNull
  public static ItemDirectoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDirectoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemDirectoryHeadBinding)inflateInternal(inflater, R.layout.item_directory_head, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDirectoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemDirectoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemDirectoryHeadBinding)inflateInternal(inflater, R.layout.item_directory_head, root, attachToRoot, bindingComponent);
  }

  public static ItemDirectoryHeadBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemDirectoryHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemDirectoryHeadBinding)bind(bindingComponent, view, R.layout.item_directory_head);
  }
}
