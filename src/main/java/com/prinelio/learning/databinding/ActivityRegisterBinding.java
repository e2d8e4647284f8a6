/*
 * Holds the back image and the nested register-form binding of R.layout.activity_register, created
 * by inflating that layout or by binding a root that was already inflated. All inflate and bind
 * overloads end in the library's inflateInternal or bind with this layout id. When no component is
 * given, DataBindingUtil's default component fills in.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.activity_register; ActivityRegisterBindingImpl maps the views. */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Nested binding of the included register layout, built from the root view of the include.
   */
  @NonNull
  public final RegisterLayoutBinding register;

  /**
   * Only the subclass calls this; _localFieldCount is the number of observable fields watched, and
   * 0 is passed.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backImage, RegisterLayoutBinding register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.register = register;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_register, since the cast relies on the library
    // mapping that layout id to this class.
    return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
  }
}
