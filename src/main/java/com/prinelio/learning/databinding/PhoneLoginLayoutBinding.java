/*
 * Binds the phone login form layout. It holds two TextInputEditText inputs, a code TextView and an
 * error TextView under a LinearLayout root. inflate turns the resource into views and calls bind.
 * bind resolves the four children in the order etCode, etPhone, tvCode, tvErrorPhone and fails on
 * the first one it cannot find. Callers then reach the inputs through the final fields, with
 * getRoot giving the container.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PhoneLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final TextView tvErrorPhone;

  /**
   * Stores references only; the fields must come from one inflated tree for them to belong
   * together.
   */
  public PhoneLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etPhone,
      @NonNull AppCompatTextView tvCode, @NonNull TextView tvErrorPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvCode = tvCode;
    this.tvErrorPhone = tvErrorPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get matching layout params even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.phone_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // The order matters only for the error message. If etPhone and tvCode are both absent, id
    // holds R.id.etPhone when the block is left, because that lookup runs first.
    missingId: {
      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvErrorPhone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all four lookups have
      // succeeded.
      return new PhoneLoginLayoutBinding((LinearLayout) rootView, etCode, etPhone, tvCode,
          tvErrorPhone);
    }
    // The message carries the resource name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
