/*
 * Holds the single image view of the item_pdf layout and offers static ways to inflate that layout
 * or bind an already inflated view, returning the concrete binding that the data binding library
 * picks. The overloads without a component delegate to the ones that take
 * DataBindingUtil.getDefaultComponent(). Both inflate paths go through inflateInternal with
 * R.layout.item_pdf.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class ItemPdfBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPdf;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and ivPdf comes from
   * the subclass's bindings array.
   */
  public ItemPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPdf = ivPdf;
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view is inflated detached.
    return (ItemPdfBinding)ViewDataBinding.<ItemPdfBinding>inflateInternal(inflater, R.layout.item_pdf, null, false, component);
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as being bound.
    return (ItemPdfBinding)ViewDataBinding.<ItemPdfBinding>inflateInternal(inflater, R.layout.item_pdf, root, attachToRoot, component);
  }

  public static ItemPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under R.layout.item_pdf and casts it to this type.
    return (ItemPdfBinding)bind(component, view, R.layout.item_pdf);
  }
}
