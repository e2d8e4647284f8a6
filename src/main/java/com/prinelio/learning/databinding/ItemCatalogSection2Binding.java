/*
 * Declares the data binding contract for the item_catalog_section2 layout: a ShapeLinearLayout
 * root reference, a bindable SectionV2 variable, and an abstract setSection for the concrete
 * binding to implement. The static inflate overloads inflate the layout through ViewDataBinding,
 * and the bind overloads attach a binding to an existing view. Both use the default binding
 * component unless a deprecated form supplies another.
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
import com.prinelio.learning.model.teacher.SectionV2;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ItemCatalogSection2Binding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout llSection;

  /**
   * Null until setSection is called on the concrete binding; getSection returns it unchanged.
   */
  @Bindable
  public SectionV2 mSection;

  /**
   * _localFieldCount is how many observable fields the concrete binding registers.
   */
  public ItemCatalogSection2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout llSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSection = llSection;
  }

  public abstract void setSection(@Nullable SectionV2 section);

  @Nullable
  public SectionV2 getSection() {
    return mSection;
  }

  @NonNull
  public static ItemCatalogSection2Binding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the component registered with DataBindingUtil.setDefaultComponent, which may
    // be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCatalogSection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogSection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for the inflated tree.
    return ViewDataBinding.<ItemCatalogSection2Binding>inflateInternal(inflater, R.layout.item_catalog_section2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCatalogSection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogSection2Binding>inflateInternal(inflater, R.layout.item_catalog_section2, null, false, component);
  }

  public static ItemCatalogSection2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogSection2Binding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an already-inflated tree; the layout id selects the binding class.
    return (ItemCatalogSection2Binding)bind(component, view, R.layout.item_catalog_section2);
  }
}
