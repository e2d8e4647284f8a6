/*
 * Declares the data-binding holder for the recommended rating item: final references to the bottom
 * view, the delete image and the write button, plus one bindable KCPCenterModel. setKcpCenter is
 * abstract, so the subclass marks views dirty and requests a rebind. The static inflate and bind
 * overloads all resolve to the item_my_rating_recommend layout, using DataBindingUtil's default
 * component unless a component is passed.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.KCPCenterModel;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemMyRatingRecommendBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ShapeImageView ivDelete;

  @NonNull
  public final ShapeTextView tvWrite;

  /**
   * Written only through setKcpCenter and read during the subclass's executeBindings.
   */
  @Bindable
  public KCPCenterModel mKcpCenter;

  public ItemMyRatingRecommendBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View bottom, @NonNull ShapeImageView ivDelete,
      @NonNull ShapeTextView tvWrite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivDelete = ivDelete;
    this.tvWrite = tvWrite;
  }

  /**
   * Implementations must store the model and request a rebind for the image and name to change.
   */
  public abstract void setKcpCenter(@Nullable KCPCenterModel kcpCenter);

  @Nullable
  public KCPCenterModel getKcpCenter() {
    return mKcpCenter;
  }

  @NonNull
  public static ItemMyRatingRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyRatingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRatingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_my_rating_recommend and creates its binding through the given component.
    return ViewDataBinding.<ItemMyRatingRecommendBinding>inflateInternal(inflater, R.layout.item_my_rating_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyRatingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyRatingRecommendBinding>inflateInternal(inflater, R.layout.item_my_rating_recommend, null, false, component);
  }

  public static ItemMyRatingRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyRatingRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_my_rating_recommend.
    return (ItemMyRatingRecommendBinding)bind(component, view, R.layout.item_my_rating_recommend);
  }
}
