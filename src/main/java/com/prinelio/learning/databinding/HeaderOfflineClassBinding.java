/*
 * Abstract data-binding holder for the header_offline_class layout, exposing its tvType text view
 * and two nullable Integer bindables, type and status. Each abstract setter and concrete getter
 * share one field: the subclass chosen for the layout supplies the setters, and the getters read
 * mType and mStatus back. The static inflate and bind overloads pass the header_offline_class
 * layout id to ViewDataBinding, use the default binding component when none is given, and cast the
 * result to this type.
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

public abstract class HeaderOfflineClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  /**
   * Boxed so it can stay null until a value is set; getType returns it as-is, null included.
   */
  @Bindable
  public Integer mType;

  @Bindable
  public Integer mStatus;

  public HeaderOfflineClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  public abstract void setType(@Nullable Integer Type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setStatus(@Nullable Integer Status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  @NonNull
  public static HeaderOfflineClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderOfflineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HeaderOfflineClassBinding>inflateInternal(inflater, R.layout.header_offline_class, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HeaderOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view is returned detached with no parent layout params.
    return ViewDataBinding.<HeaderOfflineClassBinding>inflateInternal(inflater, R.layout.header_offline_class, null, false, bindingComponent);
  }

  public static HeaderOfflineClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderOfflineClassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HeaderOfflineClassBinding)bind(bindingComponent, view, R.layout.header_offline_class);
  }
}
