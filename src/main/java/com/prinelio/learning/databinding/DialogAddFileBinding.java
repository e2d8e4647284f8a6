/*
 * Gives typed access to the views of the add-file dialog layout, whose root is a LinearLayout.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by id, in declaration order. It stops at the first one missing and
 * throws a NullPointerException that names that resource. When every lookup succeeds, it returns a
 * binding holding them all. Beyond the view references, which are fixed at construction, it keeps
 * no state.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;

public final class DialogAddFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout ivAlbum;

  @NonNull
  public final ShapeRelativeLayout ivCamara;

  @NonNull
  public final ShapeRelativeLayout ivDir;

  @NonNull
  public final ShapeImageView ivFile;

  @NonNull
  public final ShapeImageView ivImg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlCamara;

  @NonNull
  public final RelativeLayout rlDir;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only stores the references; bind is the path that checks none of them is null before calling
   * this.
   */
  public DialogAddFileBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRelativeLayout ivAlbum, @NonNull ShapeRelativeLayout ivCamara,
      @NonNull ShapeRelativeLayout ivDir, @NonNull ShapeImageView ivFile,
      @NonNull ShapeImageView ivImg, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llGroup, @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout rlCamara, @NonNull RelativeLayout rlDir,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivCamara = ivCamara;
    this.ivDir = ivDir;
    this.ivFile = ivFile;
    this.ivImg = ivImg;
    this.line = line;
    this.llContent = llContent;
    this.llGroup = llGroup;
    this.rlAlbum = rlAlbum;
    this.rlCamara = rlCamara;
    this.rlDir = rlDir;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root, which is the view to place in a dialog or a parent.
    return rootView;
  }

  @NonNull
  public static DialogAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent can still
    // supply layout params. The inflated root, not the parent, comes back as the view to bind.
    View root = inflater.inflate(R.layout.dialog_add_file, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the constructor call, so reaching the code after this block means some
    // lookup failed.
    missingId: {
      id = R.id.ivAlbum;
      // findChildViewById searches the root's descendants but not the root itself, so each view
      // may sit at any depth below it.
      ShapeRelativeLayout ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivCamara;
      ShapeRelativeLayout ivCamara = ViewBindings.findChildViewById(rootView, id);
      if (ivCamara == null) {
        break missingId;
      }

      id = R.id.ivDir;
      ShapeRelativeLayout ivDir = ViewBindings.findChildViewById(rootView, id);
      if (ivDir == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ShapeImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ShapeImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rlCamara;
      RelativeLayout rlCamara = ViewBindings.findChildViewById(rootView, id);
      if (rlCamara == null) {
        break missingId;
      }

      id = R.id.rlDir;
      RelativeLayout rlDir = ViewBindings.findChildViewById(rootView, id);
      if (rlDir == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind has a root that is not a
      // LinearLayout.
      return new DialogAddFileBinding((LinearLayout) rootView, ivAlbum, ivCamara, ivDir, ivFile,
          ivImg, line, llContent, llGroup, rlAlbum, rlCamara, rlDir, tvCancel);
    }
    // getResourceName gives the failing id in package:type/name form. For example, a missing
    // tvCancel yields a message ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
