/*
 * Inflates or wraps the dialog_update_class_name layout and keeps typed references to its root
 * ShapeRelativeLayout, a ShapeEditText, an AppCompatImageView and four AppCompatTextViews. Both
 * inflate overloads delegate to bind once the view tree exists. bind checks six ids in field order
 * and constructs the binding only when every one resolves. Otherwise it throws a
 * NullPointerException naming the first id that did not resolve.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeEditText;

public final class DialogUpdateClassNameBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot exposes it.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  /**
   * The ShapeEditText from the layout; text read or written here goes straight to the live view.
   */
  @NonNull
  public final ShapeEditText etClassName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Assigns fields without validation, so a direct caller bears the non-null contract that bind
   * otherwise enforces.
   */
  public DialogUpdateClassNameBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeEditText etClassName, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.etClassName = etClassName;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateClassNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateClassNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is kept detached so that attaching is an explicit, separate step; that step needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_class_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateClassNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break exits with id on the failed lookup; for example, if tvHint and tvUpdate are both
    // missing, the four earlier lookups succeed and the message names tvHint.
    missingId: {
      id = R.id.etClassName;
      ShapeEditText etClassName = ViewBindings.findChildViewById(rootView, id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShapeRelativeLayout and throws
      // ClassCastException otherwise.
      return new DialogUpdateClassNameBinding((ShapeRelativeLayout) rootView, etClassName, ivClose,
          tvCancel, tvHint, tvTitle, tvUpdate);
    }
    // Reached only after a break, so id always refers to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
