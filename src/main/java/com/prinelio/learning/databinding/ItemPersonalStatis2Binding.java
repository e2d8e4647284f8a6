/*
 * Declares the abstract binding for layout item_personal_statis2, exposing a divider view and two
 * text views as final fields that a subclass fills in. Each static inflate and bind overload ends
 * in a ViewDataBinding helper, called with this layout's id and a binding component. When the
 * caller gives no component, DataBindingUtil's default component is used instead.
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

public abstract class ItemPersonalStatis2Binding extends ViewDataBinding {
  @NonNull
  public final View endLine;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * _localFieldCount counts observed fields; ItemPersonalStatis2BindingImpl passes 0.
   */
  public ItemPersonalStatis2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View endLine, AppCompatTextView tvName, AppCompatTextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLine = endLine;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ItemPersonalStatis2Binding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to inflateInternal with no parent and attachToRoot false, so the result is
    // detached and its root layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalStatis2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalStatis2Binding>inflateInternal(inflater, R.layout.item_personal_statis2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPersonalStatis2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalStatis2Binding>inflateInternal(inflater, R.layout.item_personal_statis2, null, false, component);
  }

  @NonNull
  public static ItemPersonalStatis2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPersonalStatis2Binding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating one, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalStatis2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind helper is typed as ViewDataBinding.
    return (ItemPersonalStatis2Binding)bind(component, view, R.layout.item_personal_statis2);
  }
}
