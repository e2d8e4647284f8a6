/*
 * Abstract data-binding holder for the item_answer_result layout, giving access to its
 * RecyclerView rvVideo and text view tvSuggest, and carrying one bindable DimensionModel. The
 * subclass registered for the layout implements setDimension, while getDimension returns the
 * shared mDimension field. The inflate overloads vary by whether the view attaches to a parent and
 * whether a binding component is given. All of them end in ViewDataBinding.inflateInternal with
 * the item_answer_result layout id, and bind maps an already inflated view of that layout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.DimensionModel;

public abstract class ItemAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvSuggest;

  /**
   * Null until the subclass's setter assigns it; getDimension returns whatever was last stored.
   */
  @Bindable
  public DimensionModel mDimension;

  public ItemAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvVideo, TextView tvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
    this.tvSuggest = tvSuggest;
  }

  public abstract void setDimension(@Nullable DimensionModel Dimension);

  @Nullable
  public DimensionModel getDimension() {
    return mDimension;
  }

  @NonNull
  public static ItemAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; attachToRoot decides whether the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemAnswerResultBinding>inflateInternal(inflater, R.layout.item_answer_result, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemAnswerResultBinding>inflateInternal(inflater, R.layout.item_answer_result, null, false, bindingComponent);
  }

  public static ItemAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from item_answer_result.
    return (ItemAnswerResultBinding)bind(bindingComponent, view, R.layout.item_answer_result);
  }
}
