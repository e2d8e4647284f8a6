/*
 * Holds direct references to a RoundRelativeLayout root and the eight child views of the
 * dialog_verify_code layout, including an AppCompatEditText, two image views and a nested
 * RoundRelativeLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves every child by ID in a fixed order and either constructs the binding with all of them
 * or throws a NullPointerException naming the first one it could not find. Fields are final, so
 * the binding stays tied to the views it was built from.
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

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;
import com.prinelio.learning.R;

public final class DialogVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final RoundLinearLayout llBtn;

  /**
   * A RoundRelativeLayout inside the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RoundRelativeLayout rlInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  public DialogVerifyCodeBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCode, @NonNull RoundLinearLayout llBtn,
      @NonNull RoundRelativeLayout rlInput, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.llBtn = llBtn;
    this.rlInput = rlInput;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root; a non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    // True with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id on the first absent
    // view; if etCode, ivClose and ivCode exist but llBtn does not, the message names llBtn.
    missingId: {
      id = R.id.etCode;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCode;
      AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llBtn;
      RoundLinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RoundRelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException unless the
      // root is a RoundRelativeLayout.
      return new DialogVerifyCodeBinding((RoundRelativeLayout) rootView, etCode, ivClose, ivCode,
          llBtn, rlInput, tvCancel, tvOk, tvTitle);
    }
    // Converts the stored ID to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
