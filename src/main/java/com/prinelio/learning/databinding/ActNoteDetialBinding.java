/*
 * Declares the data-binding class for the note detail layout, R.layout.act_note_detial, extending
 * ViewDataBinding rather than the plain ViewBinding. It exposes twelve view fields, one of them a
 * nested MarkLayoutBinding, and a bindable DocModel variable. The inflate and bind overloads that
 * take no component fetch DataBindingUtil.getDefaultComponent(). They forward to the deprecated
 * overloads or straight to ViewDataBinding, which creates the instance for the layout id. setDoc
 * has no body in this class, while getDoc reads the field directly.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.DocModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActNoteDetialBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton deleteButton;

  @NonNull
  public final ShapeButton editButton;

  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MarkLayoutBinding markLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ShapeTextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteTitleText;

  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final WebView contentWebView;

  @Bindable
  public DocModel mDoc;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and the view
   * arguments are stored as given.
   */
  public ActNoteDetialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton deleteButton, ShapeButton editButton, ShapeableImageView headImage,
      LinearLayout buttonLayout, MarkLayoutBinding markLayout, StateLayout stateLayout,
      TextView dateText, ShapeTextView labelText, TextView nameText, TextView noteTitleText,
      ShapeTextView tagText, WebView contentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.headImage = headImage;
    this.buttonLayout = buttonLayout;
    this.markLayout = markLayout;
    this.stateLayout = stateLayout;
    this.dateText = dateText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.noteTitleText = noteTitleText;
    this.tagText = tagText;
    this.contentWebView = contentWebView;
  }

  public abstract void setDoc(@Nullable DocModel doc);

  @Nullable
  public DocModel getDoc() {
    // Returns the field as it is, so the result is null until a value has been stored.
    return mDoc;
  }

  @NonNull
  public static ActNoteDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActNoteDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActNoteDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_note_detial under root using the attachToRoot flag and returns
    // the binding created for it, typed here by the explicit type argument.
    return ViewDataBinding.<ActNoteDetialBinding>inflateInternal(inflater, R.layout.act_note_detial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActNoteDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActNoteDetialBinding>inflateInternal(inflater, R.layout.act_note_detial, null, false, component);
  }

  public static ActNoteDetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActNoteDetialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an act_note_detial tree. ViewDataBinding.bind picks the
    // binding class from the layout id given.
    return (ActNoteDetialBinding) ViewDataBinding.bind(component, view, R.layout.act_note_detial);
  }
}
