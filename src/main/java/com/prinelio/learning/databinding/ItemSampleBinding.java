/*
 * Declares the binding for the item_sample layout: a RecyclerView reference and a bindable
 * SampleModel variable. Subclasses implement setModel, while getModel returns whatever is
 * currently held in the model field. The static factories inflate or bind item_sample, and they
 * fill in DataBindingUtil's default component when the caller gives none.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.SampleModel;

public abstract class ItemSampleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTitle;

  /**
   * Set this through setModel. In ItemSampleBindingImpl, writing the field directly raises no
   * dirty flag and requests no rebind, so the type-name text keeps its old value.
   */
  @Bindable
  public SampleModel model;

  public ItemSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTitle = rvTitle;
  }

  /**
   * ItemSampleBindingImpl stores the value, raises dirty bit 0x1 and schedules a rebind; null is
   * accepted and leads to a null type-name text on the next pass.
   */
  public abstract void setModel(@Nullable SampleModel model);

  @Nullable
  public SampleModel getModel() {
    // Returns null until a model has been set.
    return model;
  }

  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_sample through the library's layout mapper and returns the binding
    // built for that layout, typed as this class.
    return ViewDataBinding.<ItemSampleBinding>inflateInternal(inflater, R.layout.item_sample, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSampleBinding>inflateInternal(inflater, R.layout.item_sample, null, false, component);
  }

  public static ItemSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding tag identifies item_sample.
    return (ItemSampleBinding)bind(component, view, R.layout.item_sample);
  }
}
