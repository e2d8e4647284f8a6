/*
 * Declares the typed view fields and the note variable for the item_note_tc layout, plus static
 * factories that inflate or bind that layout. Each factory without a component argument fills in
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * hands the layout id to ViewDataBinding, and the subclass implements setNote and the view
 * updates.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.NoteModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemNoteTcBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardNote;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView tvInPerson;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvPublishTime;

  @NonNull
  public final ShapeTextView tvTags;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the last note passed to setNote; getNote returns it as is, and it stays null until a
   * note is set.
   */
  @Bindable
  public NoteModel mNote;

  /**
   * The view parameters are renamed on the way to the fields: cvNote becomes cardNote, iv becomes
   * avatar, tv becomes tvInPerson and tvName becomes tvUsername. A caller must therefore pass the
   * views in this parameter order.
   */
  public ItemNoteTcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvNote, ShapeableImageView iv, AppCompatTextView tv,
      AppCompatTextView tvName, AppCompatTextView tvPublishTime, ShapeTextView tvTags,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNote = cvNote;
    this.avatar = iv;
    this.tvInPerson = tv;
    this.tvUsername = tvName;
    this.tvPublishTime = tvPublishTime;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
  }

  public abstract void setNote(@Nullable NoteModel note);

  @Nullable
  public NoteModel getNote() {
    return mNote;
  }

  @NonNull
  public static ItemNoteTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoteTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters and, when attachToRoot is true, also receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoteTcBinding>inflateInternal(inflater, R.layout.item_note_tc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNoteTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemNoteTcBinding>inflateInternal(inflater, R.layout.item_note_tc, null, false, component);
  }

  public static ItemNoteTcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteTcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_note_tc layout, since that layout id
    // decides which binding the shared bind builds.
    return (ItemNoteTcBinding)bind(component, view, R.layout.item_note_tc);
  }
}
