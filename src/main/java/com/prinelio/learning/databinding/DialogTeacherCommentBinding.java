/*
 * Inflates or wraps the dialog_teacher_comment layout and keeps typed references to its root
 * RoundRelativeLayout and seven children. The children are an AppCompatEditText, an
 * AppCompatImageView, a plain View, a RoundLinearLayout and three TextViews. inflate builds the
 * tree and passes it to bind. bind resolves each id in order and calls the constructor only if all
 * seven are present, so a binding never holds a null field.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;

public final class DialogTeacherCommentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RoundRelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RoundRelativeLayout rootView;

  /**
   * Bound from the id named et, so it is the layout's et entry, not an id called editText, that
   * must stay in the layout.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup, but it must still exist.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundLinearLayout llBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the references without checks; bind is what ensures they are non-null.
   */
  public DialogTeacherCommentBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull RoundLinearLayout llBtn, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClose = ivClose;
    this.line = line;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand only on request; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_teacher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the constructor with id naming that view; for example, a
    // layout without et fails at once and reports et, even if other views are missing too.
    missingId: {
      id = R.id.et;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBtn;
      RoundLinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // RoundRelativeLayout.
      return new DialogTeacherCommentBinding((RoundRelativeLayout) rootView, editText, ivClose, line,
          llBtn, tvCancel, tvOk, tvTitle);
    }
    // getResourceName converts the stored int id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
