/*
 * Holds typed references to the views of the activity_my_order_detail layout, together with the
 * MyOrderModel that the layout binds to. The views include the paid and to-be-paid sections with
 * their bottom bars, the goods list, the state container and the order text views. Construction
 * only stores the views; the model starts unset and is assigned through setMyOrderModel, whose
 * body lives in a concrete subclass. The static inflate methods all reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind methods wrap an existing view
 * tree. Overloads without a component use DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.MyOrderModel;

public abstract class ActivityMyOrderDetailBinding extends ViewDataBinding {
  /**
   * Four LinearLayouts split the screen into paid-state and to-be-paid-state sections, each with
   * its own bottom bar.
   */
  @NonNull
  public final LinearLayout bottomOtherPaidLayout;

  @NonNull
  public final LinearLayout bottomTobePaidLayout;

  @NonNull
  public final LinearLayout otherPaidLayout;

  @NonNull
  public final LinearLayout tobePaidLayout;

  @NonNull
  public final RecyclerView goodsInfoList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView applyText;

  @NonNull
  public final AppCompatTextView countdownText;

  @NonNull
  public final AppCompatTextView orderInfoText;

  @NonNull
  public final AppCompatTextView payText;

  /**
   * Declared as a plain TextView, unlike its AppCompatTextView neighbours, so only the TextView
   * API is available through this field.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView stateText;

  /**
   * Bindable marks the model as a property that layout expressions can observe; the field is null
   * until something assigns it.
   */
  @Bindable
  public MyOrderModel mMyOrderModel;

  /**
   * The subclass must pass all nineteen views in exactly this parameter order. Many of them share
   * the AppCompatTextView type, so a swapped pair would still compile and would show data in the
   * wrong view.
   */
  public ActivityMyOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomOtherPaidLayout,
      LinearLayout bottomTobePaidLayout, LinearLayout otherPaidLayout,
      LinearLayout tobePaidLayout, RecyclerView goodsInfoList, StateLayout stateLayout,
      AppCompatTextView textView, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView applyText, AppCompatTextView countdownText,
      AppCompatTextView orderInfoText, AppCompatTextView payText, TextView priceText,
      AppCompatTextView quantityText, AppCompatTextView stateText) {
    // The base class records the local field count, which is the number of observable fields this
    // binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOtherPaidLayout = bottomOtherPaidLayout;
    this.bottomTobePaidLayout = bottomTobePaidLayout;
    this.otherPaidLayout = otherPaidLayout;
    this.tobePaidLayout = tobePaidLayout;
    this.goodsInfoList = goodsInfoList;
    this.stateLayout = stateLayout;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.applyText = applyText;
    this.countdownText = countdownText;
    this.orderInfoText = orderInfoText;
    this.payText = payText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.stateText = stateText;
  }

  /**
   * Implemented in a concrete subclass; the parameter is nullable, so passing null to clear the
   * model is allowed.
   */
  public abstract void setMyOrderModel(@Nullable MyOrderModel myOrderModel);

  @Nullable
  public MyOrderModel getMyOrderModel() {
    return mMyOrderModel;
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through inflateViewWithComponent and the
    // default component.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies
    // layout params for the top view.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOrderDetailBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding that inflateInternal builds for activity_my_order_detail, parent and
    // attach flag passed through unchanged.
    return ViewDataBinding.<ActivityMyOrderDetailBinding>inflateInternal(inflater, R.layout.activity_my_order_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyOrderDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false mean the returned root is detached and carries no layout params
    // from a container.
    return ViewDataBinding.<ActivityMyOrderDetailBinding>inflateInternal(inflater, R.layout.activity_my_order_detail, null, false, component);
  }

  public static ActivityMyOrderDetailBinding bindView(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrderDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_my_order_detail; the cast
    // expects that layout id to map to this class.
    return (ActivityMyOrderDetailBinding)bind(component, view, R.layout.activity_my_order_detail);
  }
}
