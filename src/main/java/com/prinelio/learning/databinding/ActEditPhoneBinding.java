/*
 * Wraps the act_edit_phone layout in an object holding typed references to its LinearLayout root
 * and 7 child views. inflate creates the tree and passes it to bind. bind finds each child by id
 * and either builds the binding or throws with the name of the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * All references are final and belong to one inflated tree.
 */
public final class ActEditPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextView etPhoneTips;

  @NonNull
  public final AppCompatImageView ivDelPhone;

  /**
   * Typed as RelativeLayout despite the ll prefix; bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout llAccount;

  public ActEditPhoneBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGetCode,
      @NonNull MaterialButton btnOK, @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etPhone, @NonNull TextView etPhoneTips,
      @NonNull AppCompatImageView ivDelPhone, @NonNull RelativeLayout llAccount) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnOK = btnOK;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPhoneTips = etPhoneTips;
    this.ivDelPhone = ivDelPhone;
    this.llAccount = llAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and falls through to the throw; the first
    // null ends the search.
    missingId: {
      id = R.id.btnGetCode;
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnOK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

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

      id = R.id.etPhoneTips;
      TextView etPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneTips == null) {
        break missingId;
      }

      id = R.id.ivDelPhone;
      AppCompatImageView ivDelPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPhone == null) {
        break missingId;
      }

      id = R.id.llAccount;
      RelativeLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActEditPhoneBinding((LinearLayout) rootView, btnGetCode, btnOK, etCode, etPhone,
          etPhoneTips, ivDelPhone, llAccount);
    }
    // Since id is assigned before each lookup, it still holds the id that was not found. For
    // example, a missing etCode is reported even when both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
