/*
 * Declares the view fields of the item_title_child_i layout: a title row container, a title text,
 * two option text views and a video list. It has no bindable variables. The static factories go
 * through the data-binding library with layout id R.layout.item_title_child_i, and the overloads
 * without a component use DataBindingUtil's default component. The concrete subclass fills the
 * fields from the mapped views.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.item_title_child_i; ItemTitleChildIBindingImpl maps the views. */
public abstract class ItemTitleChildIBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvOption1;

  @NonNull
  public final AppCompatTextView tvOption2;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ItemTitleChildIBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTitle, TextView tvTitle, AppCompatTextView tvOption1, AppCompatTextView tvOption2, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.rvVideo = rvVideo;
  }

  /**
   * Same as the two-argument inflate with no parent, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ItemTitleChildIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTitleChildIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleChildIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate, and component is passed on to the
    // binding that is created.
    return ViewDataBinding.<ItemTitleChildIBinding>inflateInternal(inflater, R.layout.item_title_child_i, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTitleChildIBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleChildIBinding>inflateInternal(inflater, R.layout.item_title_child_i, null, false, component);
  }

  public static ItemTitleChildIBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleChildIBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere without inflating again; the library's result is cast to
    // this type.
    return (ItemTitleChildIBinding) bind(component, view, R.layout.item_title_child_i);
  }
}
