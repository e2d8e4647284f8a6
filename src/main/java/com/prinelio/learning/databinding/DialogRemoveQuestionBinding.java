/*
 * Binds the dialog_remove_question layout, whose root is a RoundRelativeLayout. It holds a close
 * icon, a RoundLinearLayout button row with cancel and ok texts, and title and tips texts. The
 * layout has the same parts as dialog_input_score minus the text entry field. inflate inflates and
 * then calls bind, or bind is called on an existing root. bind resolves all six children by id
 * once, so callers use the fields and a layout missing any of them fails immediately.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;

public final class DialogRemoveQuestionBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout root;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundLinearLayout llBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments unchanged and does not check for null. Only objects built through bind
   * are known to hold every view.
   */
  public DialogRemoveQuestionBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RoundLinearLayout llBtn,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRemoveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params and attaching stays
    // separate. With attachToParent true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_remove_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves the first missing one in id. The order
    // is ivClose, llBtn, tvCancel, tvOk, tvTips, tvTitle. If tvOk and tvTitle are both absent, the
    // message names tvOk.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RoundRelativeLayout; a root of any other type throws
      // ClassCastException.
      return new DialogRemoveQuestionBinding((RoundRelativeLayout) rootView, ivClose, llBtn,
          tvCancel, tvOk, tvTips, tvTitle);
    }
    // Reached only through a break. The numeric id becomes a name of the form package:id/entry so
    // the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
