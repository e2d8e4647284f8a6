/*
 * Inflates or wraps the dialog_yes_or_no_tc layout and keeps typed references to its root
 * ShapeRelativeLayout and nine children. The children are two plain Views, an AppCompatImageView,
 * a ShapeLinearLayout, a NestedScrollView and four TextViews. inflate builds the tree and hands it
 * to bind. bind resolves all nine ids in order and constructs the binding only if none is null.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class DialogYesOrNoTcBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ShapeRelativeLayout; getRoot returns it.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  /**
   * Typed as plain View, so only the id matters for the lookup; its absence still aborts binding.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeLinearLayout llBtn;

  /**
   * The NestedScrollView is held like any other child; views it contains are resolved from the
   * root's descendants, not through this field.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores all ten references unchecked; bind is the path that guarantees each is non-null.
   */
  public DialogYesOrNoTcBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull View horizontalLine, @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull ShapeLinearLayout llBtn, @NonNull NestedScrollView nsv, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.ivClose = ivClose;
    this.line = line;
    this.llBtn = llBtn;
    this.nsv = nsv;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesOrNoTcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesOrNoTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView does so only on request, and a null
    // parent together with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.dialog_yes_or_no_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesOrNoTcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null; for example, if nsv is missing, the first four succeed, id
    // holds R.id.nsv, and tvCancel through tvTitle are never searched.
    missingId: {
      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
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
      ShapeLinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ShapeRelativeLayout.
      return new DialogYesOrNoTcBinding((ShapeRelativeLayout) rootView, horizontalLine, ivClose,
          line, llBtn, nsv, tvCancel, tvOk, tvTips, tvTitle);
    }
    // getResourceName turns the leftover id into its resource name so the exception says which of
    // the nine views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
