/*
 * Exposes the views of the note detail screen plus a bindable NoteModel, and creates them through
 * the data binding library. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_note_detail. The bind overloads pass an existing view to the library's bind
 * for the same layout. A concrete subclass supplies setNote, which stores the model that getNote
 * returns.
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

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.NoteModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * Abstract because setNote and the binding cycle come from a subclass.
 */
public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPublishTime;

  @NonNull
  public final AppCompatTextView tvRecommended;

  @NonNull
  public final ShapeTextView tvTags;

  /**
   * Bindable, so the library can track this field for change notification. Set it through setNote,
   * not by writing the field directly.
   */
  @Bindable
  public NoteModel mNote;

  /**
   * The parameters named iv and tv are stored as ivImage and tvTitle. A caller must pass the image
   * view first and the title text view third, or the fields receive the wrong views.
   */
  public ActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView iv, StateLayout stateLayout, AppCompatTextView tv,
      AppCompatTextView tvContent, AppCompatTextView tvName, AppCompatTextView tvPublishTime,
      AppCompatTextView tvRecommended, ShapeTextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = iv;
    this.stateLayout = stateLayout;
    this.tvTitle = tv;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPublishTime = tvPublishTime;
    this.tvRecommended = tvRecommended;
    this.tvTags = tvTags;
  }

  @Nullable
  public NoteModel getNote() {
    // Returns null until setNote has been called with a model.
    return mNote;
  }

  /**
   * Takes a nullable model, so implementations must accept null.
   */
  public abstract void setNote(@Nullable NoteModel note);

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with a null root
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation routes to this layout id. root and attachToRoot are forwarded unchanged to the
    // library.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_note_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_note_detail, null, false, component);
  }

  public static ActivityNoteDetailBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.activity_note_detail to a subclass of this
    // type.
    return (ActivityNoteDetailBinding)bind(component, view, R.layout.activity_note_detail);
  }
}
