/*
 * Abstract binding base for the item_common layout, holding a bottom view and an
 * AppCompatTextView. It declares no bindable variables. Its static factories bind an existing view
 * or inflate the layout through ViewDataBinding, filling in the default binding component when the
 * caller gives none. The generated subclass passes the views into the constructor.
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

public abstract class ItemCommonBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * The observed-field count is passed through to ViewDataBinding. Both views are final and fixed
   * here.
   */
  public ItemCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);

    this.bottomView = bottomView;
    this.textView = textView;
  }

  public static ItemCommonBinding bind(@NonNull View view) {
    // Routes through the Object-typed overload with the default component.
    return ItemCommonBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated implementation for this layout before the cast.
    return (ItemCommonBinding) ViewDataBinding.bind(component, view, R.layout.item_common);
  }

  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the null-parent overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root view.
    return (ItemCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_common, null, false, component);
  }
}
