/*
 * The base binding for item_offline_class, exposing nine id-carrying views and a bindable
 * OfflineClassModel. Its static inflate and bind overloads all lead to ViewDataBinding with
 * R.layout.item_offline_class, using the default component when none is passed. The concrete
 * subclass, chosen by the library, implements setModel; getModel returns the stored field.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.mixteaching.OfflineClassModel;

public abstract class ItemOfflineClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView notBeginImage;

  /**
   * Declared as a plain View, so callers get only View methods for it.
   */
  @NonNull
  public final View lineView;

  /**
   * Typed as CardView, although the constructor parameter that fills it is named llItem.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final AppCompatTextView classOverView;

  @NonNull
  public final AppCompatTextView classTimeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView teacherView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Written by the subclass's setModel, and null until that runs.
   */
  @Bindable
  public OfflineClassModel model;

  /**
   * Parameters map to fields as follows: ivNotBegin to notBeginImage, line to lineView, llItem to
   * itemCard, tvClassOver to classOverView, tvClassTime to classTimeView, tvName to nameView,
   * tvTeacher to teacherView, tvTime to timeView and tvTitle to titleView. Three parameters are
   * AppCompatTextView and three are TextView, so swapping two arguments of the same type would
   * still compile but wire the wrong views.
   */
  public ItemOfflineClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotBegin, View line, CardView llItem, AppCompatTextView tvClassOver,
      AppCompatTextView tvClassTime, TextView tvName, TextView tvTeacher, TextView tvTime,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notBeginImage = ivNotBegin;
    this.lineView = line;
    this.itemCard = llItem;
    this.classOverView = tvClassOver;
    this.classTimeView = tvClassTime;
    this.nameView = tvName;
    this.teacherView = tvTeacher;
    this.timeView = tvTime;
    this.titleView = tvTitle;
  }

  public abstract void setModel(@Nullable OfflineClassModel model);

  @Nullable
  public OfflineClassModel getModel() {
    return model;
  }

  @NonNull
  public static ItemOfflineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then follows the same inflateInternal path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfflineClassBinding>inflateInternal(inflater, R.layout.item_offline_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned view unattached.
    return ViewDataBinding.<ItemOfflineClassBinding>inflateInternal(inflater, R.layout.item_offline_class, null, false, component);
  }

  public static ItemOfflineClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_offline_class, whose layout id selects the
    // binding class.
    return (ItemOfflineClassBinding)bind(component, view, R.layout.item_offline_class);
  }
}
