/*
 * Holds typed references to the views of the pop_live_signup layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up eight required child views by id and wraps them with the root in one immutable
 * object. getRoot returns that root for adding to a window or container. bind can also be called
 * directly on an existing tree, as long as its root is a ShapeRelativeLayout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

public final class PopLiveSignupBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and bind casts the passed view to this type, so
   * a root of a different class fails with ClassCastException.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnSignup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  public PopLiveSignupBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ShapeButton btnCancel,
      @NonNull ShapeButton btnSignup, @NonNull ImageView ivClose, @NonNull ShapeImageView ivImage,
      @NonNull View line, @NonNull TextView tvSignup, @NonNull TextView tvTeacher,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSignup = btnSignup;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.line = line;
    this.tvSignup = tvSignup;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied to the root, and attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_live_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id naming
    // exactly that view for the code after the block. Checks run in field order, so the first
    // absent id is the one reported.
    missingId: {
      id = R.id.btnCancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      ShapeButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      TextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopLiveSignupBinding((ShapeRelativeLayout) rootView, btnCancel, btnSignup, ivClose,
          ivImage, line, tvSignup, tvTeacher, tvTitle);
    }
    // getResourceName turns the int id into package:type/entry form; for example, a missing cancel
    // button yields a message ending in com.prinelio.learning:id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
