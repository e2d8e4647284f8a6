/*
 * Binds the dialog_input_score layout, whose root is a RoundRelativeLayout rather than a linear
 * one. Inside it are an AppCompatEditText for entry, a close icon, a RoundLinearLayout button row
 * with cancel and ok texts, and title and tips texts. inflate inflates the layout and hands the
 * root to bind. bind looks up every child by id, so a returned object holds all seven views and
 * callers read fields instead of searching the tree.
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

public final class DialogInputScoreBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout root;

  @NonNull
  public final AppCompatEditText etScore;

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
   * Keeps each argument unchanged and checks none for null. Only bind guarantees that all the
   * views exist before this constructor runs.
   */
  public DialogInputScoreBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatEditText etScore, @NonNull AppCompatImageView ivClose,
      @NonNull RoundLinearLayout llBtn, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etScore = etScore;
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
  public static DialogInputScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; attaching is done afterwards
    // with addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves the first missing id in place.
    // The order here is etScore, ivClose, llBtn, tvCancel, tvOk, tvTips, tvTitle. If llBtn and
    // tvTips are both absent, the error names llBtn.
    missingId: {
      id = R.id.etScore;
      AppCompatEditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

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

      // The root is cast to RoundRelativeLayout, so a root of another type throws
      // ClassCastException.
      return new DialogInputScoreBinding((RoundRelativeLayout) rootView, etScore, ivClose, llBtn,
          tvCancel, tvOk, tvTips, tvTitle);
    }
    // The name, of the form package:id/entry, is looked up only on failure, so a successful bind
    // does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
