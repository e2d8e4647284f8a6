/*
 * Declares the data-binding class for item_question_preview_doc and keeps that layout's
 * ShapeTextView in the field doc. Every inflate and bind path goes through ViewDataBinding and
 * DataBindingUtil with this layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract; ItemQuestionPreviewDocBindingImpl
 * extends it with the rebind logic.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemQuestionPreviewDocBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView doc;

  public ItemQuestionPreviewDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes this view in from slot 1 of its mapped views.
    this.doc = tvDoc;
  }

  @NonNull
  public static ItemQuestionPreviewDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionPreviewDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionPreviewDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through DataBindingUtil, honouring root and
    // attachToRoot as LayoutInflater does.
    return ViewDataBinding.<ItemQuestionPreviewDocBinding>inflateInternal(inflater, R.layout.item_question_preview_doc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuestionPreviewDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionPreviewDocBinding>inflateInternal(inflater, R.layout.item_question_preview_doc, null, false, component);
  }

  /**
   * The view must already be inflated from this layout, because binding is resolved by this layout
   * id.
   */
  public static ItemQuestionPreviewDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionPreviewDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the lookup by layout id is cast to this class.
    return (ItemQuestionPreviewDocBinding)bind(component, view, R.layout.item_question_preview_doc);
  }
}
