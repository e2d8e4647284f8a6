/*
 * Declares the view fields and the offlineClass variable for the item_offline_class_tc layout,
 * together with static factories to inflate or bind it. The overloads without a component pass
 * DataBindingUtil's default component on. The overloads that take a component hand the layout id
 * to ViewDataBinding, which builds the concrete subclass implementing setOfflineClass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.OfflineClassModel;

public abstract class ItemOfflineClassTcBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatTextView tvClassOver;

  @NonNull
  public final AppCompatTextView tvClassTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The last value given to setOfflineClass; getOfflineClass returns it unchanged, and it is null
   * until one is set.
   */
  @Bindable
  public OfflineClassModel mOfflineClass;

  /**
   * The constructor renames two parameters on the way to the fields, line to lineView and llItem
   * to itemLayout, and keeps the order of the other views, so callers must follow this parameter
   * order.
   */
  public ItemOfflineClassTcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, LinearLayout llItem, AppCompatTextView tvClassOver,
      AppCompatTextView tvClassTime, TextView tvName, TextView tvTeacher, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = line;
    this.itemLayout = llItem;
    this.tvClassOver = tvClassOver;
    this.tvClassTime = tvClassTime;
    this.tvName = tvName;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setOfflineClass(@Nullable OfflineClassModel offlineClass);

  @Nullable
  public OfflineClassModel getOfflineClass() {
    return mOfflineClass;
  }

  @NonNull
  public static ItemOfflineClassTcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineClassTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters and, when attachToRoot is true, also receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfflineClassTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfflineClassTcBinding>inflateInternal(inflater, R.layout.item_offline_class_tc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOfflineClassTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOfflineClassTcBinding>inflateInternal(inflater, R.layout.item_offline_class_tc, null, false, component);
  }

  public static ItemOfflineClassTcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineClassTcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an item_offline_class_tc layout, since that
    // layout id decides which binding the shared bind builds.
    return (ItemOfflineClassTcBinding)bind(component, view, R.layout.item_offline_class_tc);
  }
}
