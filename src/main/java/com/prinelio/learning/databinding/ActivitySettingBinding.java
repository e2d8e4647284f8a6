/*
 * Declares the typed view fields for the activity_setting data-binding layout (an included title,
 * a DslTabLayout and a ViewPager2) and the static entry points that create a binding for it. None
 * of the factory methods constructs the object itself. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind, both keyed by
 * R.layout.activity_setting, and the data-binding runtime builds the concrete
 * ActivitySettingBindingImpl. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.activity_setting; ActivitySettingBindingImpl maps the views. */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpSetting;

  /**
   * Subclasses pass in the views they located. _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayoutBinding title, DslTabLayout tabLayout, ViewPager2 vpSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tabLayout = tabLayout;
    this.vpSetting = vpSetting;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the runtime creates, so it must stay the layout
    // this class describes.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding from the view and the layout id, and the cast narrows its
    // result to this type.
    return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
  }
}
