/*
 * Holds typed references to the two views of the learn-main layout, a DslTabLayout and a
 * ViewPager2, and provides the static entry points that produce a binding for that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_learn_main. Both
 * bind overloads end in the library's bind call for the same layout id. Either way the caller
 * receives an instance of the generated subclass typed as this class. Overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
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

/** Data-binding holder for R.layout.fragment_learn_main; FragmentLearnMainBindingImpl maps the views. */
public abstract class FragmentLearnMainBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * The subclass calls this after it has located the views. _localFieldCount is the number of
   * observable fields the binding watches and goes straight to ViewDataBinding.
   */
  protected FragmentLearnMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DslTabLayout tabLayout, ViewPager2 vpMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpMessage = vpMessage;
  }

  @NonNull
  public static FragmentLearnMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the layout is inflated with no parent
    // view and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLearnMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form, which hands the parent
    // and the attach flag to inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnMainBinding>inflateInternal(inflater, R.layout.fragment_learn_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLearnMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnMainBinding>inflateInternal(inflater, R.layout.fragment_learn_main, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentLearnMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLearnMainBinding) bind(component, view, R.layout.fragment_learn_main);
  }
}
