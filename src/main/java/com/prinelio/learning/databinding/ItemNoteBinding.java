/*
 * The base binding for the item_note layout, exposing the five id-carrying views and a bindable
 * DocModel. Its static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.item_note, using the default component when none is given. The model is written through
 * the abstract setModel, so a subclass decides how a change marks views for rebinding. getModel
 * only reads back the last stored value.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.DocModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemNoteBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final ShapeTextView labelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ShapeTextView tagView;

  @Bindable
  public DocModel model;

  /**
   * Each layout id is stored under a new field name: ivHead as headImage, rlUserInfo as
   * userInfoLayout, tvLabel as labelView, tvName as nameView and tvTag as tagView.
   */
  public ItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivHead, RelativeLayout rlUserInfo, ShapeTextView tvLabel, TextView tvName,
      ShapeTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = ivHead;
    this.userInfoLayout = rlUserInfo;
    this.labelView = tvLabel;
    this.nameView = tvName;
    this.tagView = tvTag;
  }

  public abstract void setModel(@Nullable DocModel model);

  @Nullable
  public DocModel getModel() {
    return model;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then follows the same inflateInternal path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoteBinding>inflateInternal(inflater, R.layout.item_note, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned view unattached.
    return ViewDataBinding.<ItemNoteBinding>inflateInternal(inflater, R.layout.item_note, null, false, component);
  }

  public static ItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_note, whose layout id picks the binding
    // class.
    return (ItemNoteBinding)bind(component, view, R.layout.item_note);
  }
}
