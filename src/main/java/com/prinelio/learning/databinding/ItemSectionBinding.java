/*
 * Declares the view handles and the ChapterModel variable for the item_section layout, and leaves
 * setChapter to a concrete subclass. The static inflate and bind overloads without a component
 * fill in DataBindingUtil's default component. They then delegate to the overloads marked
 * deprecated, which call inflateInternal or ViewDataBinding.bind with R.layout.item_section and
 * cast the result to this type.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.ChapterModel;

public abstract class ItemSectionBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * The subclass's setChapter writes this field. getChapter only reads it and triggers no binding.
   */
  @Bindable
  public ChapterModel mChapter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The five views are
   * stored as passed, with no checks.
   */
  public ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCheck, RelativeLayout rlItem, AppCompatTextView tvFileName,
      AppCompatTextView tvName, AppCompatTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.rlItem = rlItem;
    this.tvFileName = tvFileName;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  public abstract void setChapter(@Nullable ChapterModel chapter);

  @Nullable
  public ChapterModel getChapter() {
    return mChapter;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that is already inflated from item_section, instead of creating a new one.
   */
  public static ItemSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSectionBinding)ViewDataBinding.bind(component, view, R.layout.item_section);
  }

  @NonNull
  @Deprecated
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view hierarchy is returned detached.
    return (ItemSectionBinding)inflateInternal(inflater, R.layout.item_section, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Either way the returned binding
    // wraps the item_section hierarchy.
    return (ItemSectionBinding)inflateInternal(inflater, R.layout.item_section, root, attachToRoot, component);
  }
}
