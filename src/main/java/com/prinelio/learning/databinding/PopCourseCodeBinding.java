/*
 * Gives typed access to the pop_course_code layout: a LinearLayout root with an ivClose image, an
 * ivQrCode image and an inner llCode container. Both inflate overloads pass the new tree to bind,
 * which finds the three children in order and throws naming the first absent one. getRoot returns
 * the root.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class PopCourseCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout llCode;

  public PopCourseCodeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayout llCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.llCode = llCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding to it happens below and fails with a
    // NullPointerException if it is null while attachToParent is true.
    View root = inflater.inflate(R.layout.pop_course_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookup order is ivClose, ivQrCode, llCode. id is updated before each lookup, so the error
    // reports the first gap.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      // llCode is a child LinearLayout found by id and is a separate object from the root, which
      // is cast on its own here.
      return new PopCourseCodeBinding((LinearLayout) rootView, ivClose, ivQrCode, llCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
