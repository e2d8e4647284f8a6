/*
 * Declares the data binding contract for the item_catalog_chapter2 layout: two view references, a
 * bindable ChapterV2 variable, and an abstract setChapter. The concrete binding implements
 * setChapter to store the chapter and schedule a rebind. The static inflate and bind overloads
 * delegate to ViewDataBinding, using the default binding component or, in the deprecated forms, an
 * explicit one. Each returns the binding created for this layout, cast to this type.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.ChapterV2;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ItemCatalogChapter2Binding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout llChapter;

  @NonNull
  public final AppCompatTextView tvOpenTime;

  /**
   * Written by the subclass's setChapter and null until a chapter is set; getChapter returns it as
   * is.
   */
  @Bindable
  public ChapterV2 mChapter;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete class
   * passes 0.
   */
  public ItemCatalogChapter2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout llChapter, AppCompatTextView tvOpenTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChapter = llChapter;
    this.tvOpenTime = tvOpenTime;
  }

  public abstract void setChapter(@Nullable ChapterV2 chapter);

  @Nullable
  public ChapterV2 getChapter() {
    return mChapter;
  }

  @NonNull
  public static ItemCatalogChapter2Binding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was registered through
    // DataBindingUtil.setDefaultComponent, or null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCatalogChapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogChapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the inflated tree.
    return ViewDataBinding.<ItemCatalogChapter2Binding>inflateInternal(inflater, R.layout.item_catalog_chapter2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCatalogChapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogChapter2Binding>inflateInternal(inflater, R.layout.item_catalog_chapter2, null, false, component);
  }

  public static ItemCatalogChapter2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogChapter2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating one; the layout id selects the binding
    // class for it.
    return (ItemCatalogChapter2Binding)bind(component, view, R.layout.item_catalog_chapter2);
  }
}
