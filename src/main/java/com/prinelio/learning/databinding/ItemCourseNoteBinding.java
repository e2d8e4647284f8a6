/*
 * Declares the data-bound view holder for the item_course_note layout: five child views plus one
 * bindable NoteModel variable. The inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind, keyed by R.layout.item_course_note. The overloads without a component
 * pass DataBindingUtil's default component. The setter is abstract, so whatever object those calls
 * return carries the logic that pushes the model into the views.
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
import com.prinelio.learning.model.teaching.NoteModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemCourseNoteBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final ShapeTextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView tagText;

  /**
   * Read back by getNoteModel; the abstract setter is what assigns it and triggers a rebind.
   */
  @Bindable
  public NoteModel mNoteModel;

  public ItemCourseNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivHead, RelativeLayout rlUserInfo, ShapeTextView tvLabel, TextView tvName,
      ShapeTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = ivHead;
    this.userInfoLayout = rlUserInfo;
    this.labelText = tvLabel;
    this.nameText = tvName;
    this.tagText = tvTag;
  }

  /**
   * Null is allowed; how a null model is shown is up to the subclass.
   */
  public abstract void setNoteModel(@Nullable NoteModel noteModel);

  @Nullable
  public NoteModel getNoteModel() {
    return mNoteModel;
  }

  @NonNull
  public static ItemCourseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument form, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding is built; the result is typed as this class through the
    // generic argument.
    return ViewDataBinding.<ItemCourseNoteBinding>inflateInternal(inflater, R.layout.item_course_note, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCourseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseNoteBinding>inflateInternal(inflater, R.layout.item_course_note, null, false, component);
  }

  public static ItemCourseNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really is a root of item_course_note; otherwise the returned
    // binding belongs to another layout.
    return (ItemCourseNoteBinding)bind(component, view, R.layout.item_course_note);
  }
}
