/*
 * Abstract data binding for the course note detail layout, holding one typed reference per bound
 * view plus the included mark layout's own binding and a bindable note. Every static factory
 * resolves to the same layout resource: the inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Callers hand a NoteModel to setNote, and a concrete subclass pushes its fields into the views.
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
import com.prinelio.learning.model.teaching.NoteModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActCourseNoteDetialBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final ShapeButton btnEdit;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final MarkLayoutBinding markLayout;

  @NonNull
  public final StateLayout refresh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public final WebView webView;

  /**
   * Written only by the subclass's setNote, and read back unchanged by getNote, so it stays null
   * until a note is set.
   */
  @Bindable
  public NoteModel mNote;

  /**
   * The base constructor receives _localFieldCount, the number of observed members the binding
   * tracks; the subclass passes 1, for the included mark layout.
   */
  public ActCourseNoteDetialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton btnDelete, ShapeButton btnEdit, ShapeableImageView ivHead, LinearLayout llBtn,
      MarkLayoutBinding mark, StateLayout refresh, TextView tvDate, ShapeTextView tvLabel,
      TextView tvName, TextView tvNoteTitle, ShapeTextView tvTag, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ivHead = ivHead;
    this.llBtn = llBtn;
    this.markLayout = mark;
    this.refresh = refresh;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNoteTitle = tvNoteTitle;
    this.tvTag = tvTag;
    this.webView = webView;
  }

  /**
   * Implementations store the note, mark it dirty and schedule a rebind rather than updating views
   * immediately; null is allowed and clears the bound text.
   */
  public abstract void setNote(@Nullable NoteModel note);

  @Nullable
  public NoteModel getNote() {
    return mNote;
  }

  @NonNull
  public static ActCourseNoteDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so this overload and the deprecated one
    // behave the same when no custom component was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCourseNoteDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so the inflated view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActCourseNoteDetialBinding>inflateInternal(inflater, R.layout.act_course_note_detial, root, attachToRoot, component);
  }

  @NonNull
  public static ActCourseNoteDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: it delegates to the overload that inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCourseNoteDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout's root layout params cannot be resolved against a container,
    // so the caller must attach the view and supply params itself.
    return ViewDataBinding.<ActCourseNoteDetialBinding>inflateInternal(inflater, R.layout.act_course_note_detial, null, false, component);
  }

  public static ActCourseNoteDetialBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from act_course_note_detial, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCourseNoteDetialBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for the given layout id, so the cast assumes
    // the view really came from act_course_note_detial.
    return (ActCourseNoteDetialBinding)bind(component, view, R.layout.act_course_note_detial);
  }
}
