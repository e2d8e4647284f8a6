/*
 * Holds direct references to the root and six child views of the dialog_select_course layout,
 * among them an HtmlTextView. The inflate overloads build the layout and pass its root to bind.
 * bind looks up every child by ID before calling the constructor, so a binding made by bind never
 * holds a missing view.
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
import com.hjq.shape.layout.ShapeLinearLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DialogSelectCourseBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShapeLinearLayout llBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvOk;

  public DialogSelectCourseBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull ShapeLinearLayout llBtn, @NonNull TextView tvCancel,
      @NonNull HtmlTextView tvContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's own root; the parent, if any, still
    // provides layout parameters before the optional addView below.
    View root = inflater.inflate(R.layout.dialog_select_course, parent, false);
    // Requires a non-null parent when true; the one-argument inflate passes null and false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view's ID, and checks run in the listed
    // order. With ivClose present and line absent, the exception names line even if later views
    // are also missing.
    missingId: {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ShapeLinearLayout or the
      // cast throws ClassCastException.
      return new DialogSelectCourseBinding((ShapeLinearLayout) rootView, ivClose, line, llBtn,
          tvCancel, tvContent, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
