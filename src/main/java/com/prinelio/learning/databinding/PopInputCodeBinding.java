/*
 * Gives typed access to the pop_input_code layout: a RoundRelativeLayout root with a Button, a
 * VerificationCodeView, an ivClose image, and title and tips text. The inflate overloads build the
 * tree and pass it to bind, which finds each child in turn and throws naming the first absent one.
 * The root is exposed twice, as rootView and as inputRoot.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundRelativeLayout;
import com.prinelio.learning.R;
import com.tuo.customview.VerificationCodeView;

public final class PopInputCodeBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final RoundRelativeLayout inputRoot;

  @NonNull
  public final VerificationCodeView inputView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public PopInputCodeBinding(@NonNull RoundRelativeLayout rootView, @NonNull Button btn,
      @NonNull RoundRelativeLayout inputRoot, @NonNull VerificationCodeView inputView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.inputRoot = inputRoot;
    this.inputView = inputView;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id tracks the current lookup, so the error names the first missing view in the order btn,
    // inputView, ivClose, tvTips, tvTitle.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // inputRoot is the root itself, cast rather than searched for, so inputRoot and rootView
      // always hold the same object. A root of another type throws a ClassCastException here,
      // after btn was found.
      RoundRelativeLayout inputRoot = (RoundRelativeLayout) rootView;

      id = R.id.inputView;
      VerificationCodeView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // Reached only when all five lookups succeed.
      return new PopInputCodeBinding((RoundRelativeLayout) rootView, btn, inputRoot, inputView,
          ivClose, tvTips, tvTitle);
    }
    // The id resolves to a resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
