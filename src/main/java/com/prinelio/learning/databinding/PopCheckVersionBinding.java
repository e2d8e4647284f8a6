/*
 * Gives typed access to the views of the pop_check_version layout. Those are a logo, a divider
 * line, a NestedScrollView, a ProgressView, title and tips text, and an llBtn row holding cancel
 * and OK text. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each required child and throws naming the first absent one; otherwise it fills the final fields.
 * bind can also be called directly on a tree inflated elsewhere. getRoot returns the outer
 * ShapeRelativeLayout.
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
import com.skydoves.progressview.ProgressView;

public final class PopCheckVersionBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeLinearLayout llBtn;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public PopCheckVersionBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull View line, @NonNull ShapeLinearLayout llBtn,
      @NonNull NestedScrollView nsv, @NonNull ProgressView progress, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.line = line;
    this.llBtn = llBtn;
    this.nsv = nsv;
    this.progress = progress;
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
  public static PopCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so a true attachToParent with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.pop_check_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCheckVersionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view in the order
    // ivLogo, line, llBtn, nsv, progress, tvCancel, tvOk, tvTips, tvTitle.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only when all nine lookups succeed. The root is cast here, so a root that is not a
      // ShapeRelativeLayout fails with a ClassCastException rather than the missing-view error.
      return new PopCheckVersionBinding((ShapeRelativeLayout) rootView, ivLogo, line, llBtn, nsv,
          progress, tvCancel, tvOk, tvTips, tvTitle);
    }
    // The numeric id becomes its resource name for the message. For example, if tvCancel is found
    // but tvOk is absent, the exception names tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
