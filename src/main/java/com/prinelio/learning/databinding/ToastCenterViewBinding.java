/*
 * Binds the toast_center_view layout, exposing its LinearLayout root and the ImageView and
 * TextView that bind finds. inflate builds the tree, detached unless asked otherwise, and passes
 * the root to bind. bind looks up ivToast, then tvToast, and throws on the first one absent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ToastCenterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivToast;

  @NonNull
  public final TextView tvToast;

  public ToastCenterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToast,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.ivToast = ivToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout root; parent, when
    // given, shapes the root's layout params. addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_center_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCenterViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id as the first of ivToast or tvToast
    // that was not found; if both are missing, the message names ivToast.
    missingId: {
      id = R.id.ivToast;
      ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
      if (ivToast == null) {
        break missingId;
      }

      id = R.id.tvToast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new ToastCenterViewBinding((LinearLayout) rootView, ivToast, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
