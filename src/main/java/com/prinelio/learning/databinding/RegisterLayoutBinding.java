/*
 * Gives typed access to the views of the register_layout resource, so callers need not look ids up
 * themselves. Both inflate overloads build the view tree from R.layout.register_layout and hand
 * its root to bind. bind finds seventeen child views by id and passes them, with the root, to the
 * constructor. A binding exists only if every lookup succeeds; otherwise bind throws and returns
 * nothing. All fields are public and final, so the views a binding refers to never change for its
 * life.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

public final class RegisterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException, and only after every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etEmailCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlEmailCode;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvEmailCode;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView tvPrivate;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  /**
   * Stores the given views as they are, without checks; the NonNull annotations are hints only, so
   * a direct caller can still pass null, while bind never does.
   */
  public RegisterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etEmailCode,
      @NonNull TextInputEditText etPhone, @NonNull RelativeLayout rlCode,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlEmailCode,
      @NonNull RelativeLayout rlPhone, @NonNull DslTabLayout tab, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvEmailCode, @NonNull TextView tvErrorPhone,
      @NonNull TextView tvLogin, @NonNull AppCompatTextView tvPrivate,
      @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView tvUserAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etEmailCode = etEmailCode;
    this.etPhone = etPhone;
    this.rlCode = rlCode;
    this.rlEmail = rlEmail;
    this.rlEmailCode = rlEmailCode;
    this.rlPhone = rlPhone;
    this.tab = tab;
    this.tvCode = tvCode;
    this.tvEmailCode = tvEmailCode;
    this.tvErrorPhone = tvErrorPhone;
    this.tvLogin = tvLogin;
    this.tvPrivate = tvPrivate;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive the root's layout parameters from,
    // and the tree stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent still
    // lets it build layout params for the root, and attaching happens below so that bind always
    // gets the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.register_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first view not found, so if both etCode and
      // tab are absent the error names etCode; findChildViewById returns null when no view under
      // rootView has the id.
      id = R.id.cbAgreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailCode;
      TextInputEditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rlCode;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlEmailCode;
      RelativeLayout rlEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailCode == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvEmailCode;
      AppCompatTextView tvEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCode == null) {
        break missingId;
      }

      id = R.id.tvErrorPhone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      AppCompatTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view, so no argument here is null.
      return new RegisterLayoutBinding((LinearLayout) rootView, cbAgreement, etCode, etEmail,
          etEmailCode, etPhone, rlCode, rlEmail, rlEmailCode, rlPhone, tab, tvCode, tvEmailCode,
          tvErrorPhone, tvLogin, tvPrivate, tvRegister, tvUserAgreement);
    }
    // Only reached through a break, so id still holds the resource id of the first view not found,
    // and getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id fails here, when the binding is made, rather than later at a
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
