/*
 * Declares the data-binding holder for the rating item layout: a final field for each referenced
 * view, plus two bindable variables, a KCPCenterModel and an Integer type. The setters are
 * abstract, so the concrete subclass decides how a new value marks views dirty and triggers a
 * rebind; the getters here only read the fields. All of the static inflate and bind overloads end
 * in ViewDataBinding's inflateInternal or bind with the item_my_rating layout, using
 * DataBindingUtil's default component when none is given.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aitsuki.swipe.SwipeLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.KCPCenterModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemMyRatingBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llEvaluated;

  @NonNull
  public final LinearLayout llTobeEvaluated;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ShapeTextView tvLookResult;

  @NonNull
  public final ShapeTextView tvRetest;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStartTime2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView tvWrite;

  /**
   * Written only through setKcpCenter and read by the subclass's executeBindings.
   */
  @Bindable
  public KCPCenterModel mKcpCenter;

  /**
   * May be null; ItemMyRatingBindingImpl unboxes null as 0 when it binds.
   */
  @Bindable
  public Integer mType;

  public ItemMyRatingBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ShapeableImageView iv, @NonNull AppCompatImageView ivDelete,
      @NonNull LinearLayout llEvaluated, @NonNull LinearLayout llTobeEvaluated,
      @NonNull SwipeLayout swipeLayout, @NonNull ShapeTextView tvLookResult,
      @NonNull ShapeTextView tvRetest, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvStartTime2, @NonNull AppCompatTextView tvTitle,
      @NonNull ShapeTextView tvWrite) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemMyRatingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.llEvaluated = llEvaluated;
    this.llTobeEvaluated = llTobeEvaluated;
    this.swipeLayout = swipeLayout;
    this.tvLookResult = tvLookResult;
    this.tvRetest = tvRetest;
    this.tvStartTime = tvStartTime;
    this.tvStartTime2 = tvStartTime2;
    this.tvTitle = tvTitle;
    this.tvWrite = tvWrite;
  }

  /**
   * Implementations must store the value and request a rebind, otherwise the views do not change.
   */
  public abstract void setKcpCenter(@Nullable KCPCenterModel kcpCenter);

  @Nullable
  public KCPCenterModel getKcpCenter() {
    return mKcpCenter;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ItemMyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_my_rating and creates its binding through the given component.
    return ViewDataBinding.<ItemMyRatingBinding>inflateInternal(inflater, R.layout.item_my_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyRatingBinding>inflateInternal(inflater, R.layout.item_my_rating, null, false, component);
  }

  public static ItemMyRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_my_rating, the layout id passed here to
    // resolve the binding.
    return (ItemMyRatingBinding)bind(component, view, R.layout.item_my_rating);
  }
}
