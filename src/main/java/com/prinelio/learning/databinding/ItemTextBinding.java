/*
 * Declares the data-binding contract for the item_text layout: a tvType text view and a bindable
 * text string whose setter a concrete binding implements. Every static inflate and bind overload
 * ends in the data-binding library with layout id R.layout.item_text. The overloads without a
 * component argument use DataBindingUtil's default component.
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

/** Data-binding holder for R.layout.item_text; ItemTextBindingImpl maps the views. */
public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  @Bindable
  protected String mText;

  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  /**
   * Implementations store the value in mText and schedule a rebind. getText only reads mText, so
   * it returns the last value set, or null before any call.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the returned binding is
    // already connected to the inflated views.
    return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, R.layout.item_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, R.layout.item_text, null, false, component);
  }

  public static ItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere without inflating again; the library's result is cast to
    // this type.
    return (ItemTextBinding) bind(component, view, R.layout.item_text);
  }
}
