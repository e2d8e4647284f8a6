/*
 * Gives typed access to the title, note, link and url views of R.layout.activity_link, created by
 * inflating that layout or by binding a root that was already inflated. Each inflate and bind
 * overload ends in the library's inflateInternal or bind with this layout id. When none is passed,
 * DataBindingUtil's default component is used.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.activity_link; ActivityLinkBindingImpl maps the views. */
public abstract class ActivityLinkBinding extends ViewDataBinding {
  /**
   * Nested binding of the included title layout, built from the include's root view.
   */
  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView url;

  /**
   * Called only by the subclass with views taken from the inflated tree; _localFieldCount counts
   * the observable fields watched, and the subclass passes 0.
   */
  protected ActivityLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayoutBinding title, TextView tvNote, TextView tvLink, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvNote = tvNote;
    this.tvLink = tvLink;
    this.url = url;
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it also receives the inflated view only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityLinkBinding>inflateInternal(inflater, R.layout.activity_link, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkBinding>inflateInternal(inflater, R.layout.activity_link, null, false, component);
  }

  public static ActivityLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_link; the cast relies on the library mapping
    // that layout id to this binding's subclass.
    return (ActivityLinkBinding) bind(component, view, R.layout.activity_link);
  }
}
