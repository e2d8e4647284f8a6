/*
 * Declares the data binding contract for the item_catalog_chapter layout: view references for
 * bottom and llChapter, a bindable Chapter variable, and an abstract setChapter. The concrete
 * binding implements setChapter to store the chapter and schedule a rebind. The static inflate and
 * bind overloads delegate to ViewDataBinding, using the default component or, in the deprecated
 * forms, an explicit one. Each returns the binding created for this layout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.Chapter;

public abstract class ItemCatalogChapterBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final LinearLayout llChapter;

  /**
   * Set only through the subclass's setChapter and null until then; getChapter returns it
   * unchanged.
   */
  @Bindable
  public Chapter mChapter;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete class
   * passes 0.
   */
  public ItemCatalogChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom, LinearLayout llChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.llChapter = llChapter;
  }

  public abstract void setChapter(@Nullable Chapter chapter);

  @Nullable
  public Chapter getChapter() {
    return mChapter;
  }

  @NonNull
  public static ItemCatalogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the new tree.
    return ViewDataBinding.<ItemCatalogChapterBinding>inflateInternal(inflater, R.layout.item_catalog_chapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogChapterBinding>inflateInternal(inflater, R.layout.item_catalog_chapter, null, false, component);
  }

  public static ItemCatalogChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that is already inflated; the layout id selects the binding class.
    return (ItemCatalogChapterBinding)bind(component, view, R.layout.item_catalog_chapter);
  }
}
