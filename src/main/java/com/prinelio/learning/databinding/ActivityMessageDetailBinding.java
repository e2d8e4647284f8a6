/*
 * Gives typed access to the state container, the HTML content view and the course name text of the
 * activity_message_detail layout. Static entry points produce a binding either by inflating that
 * layout or by wrapping a view that is already inflated. Each inflate path ends in
 * ViewDataBinding.inflateInternal with the layout id, and the overloads without a component first
 * supply DataBindingUtil's default one. The concrete subclass finds the views and passes them to
 * the constructor in the order state layout, content, course name.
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

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final HtmlTextView contentText;

  @NonNull
  public final AppCompatTextView courseNameText;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The argument order is state layout, content text, course name text, which differs from the
   * field order; callers must follow the parameter list.
   */
  public ActivityMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout stateLayout, HtmlTextView contentText,
      AppCompatTextView courseNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.contentText = contentText;
    this.courseNameText = courseNameText;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through inflateViewWithComponent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the new tree is added to root; a non-null root also supplies its
    // layout params.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
  }

  public static ActivityMessageDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from activity_message_detail; the cast expects that
    // layout to map to this class.
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
  }
}
