/*
 * Binds the act_bind_phone layout: a LinearLayout root with two MaterialButtons, two
 * TextInputEditText fields, an image view and a RelativeLayout, six children in all. Inflation
 * builds the tree and delegates to bind. bind resolves each child by id and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AppCompatImageView ivDelPhone;

  @NonNull
  public final RelativeLayout llAccount;

  /**
   * Assigns the fields as given without checking them, unlike bind, which refuses to construct
   * when any view is missing.
   */
  public ActBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGetCode,
      @NonNull MaterialButton btnOk, @NonNull TextInputEditText etCode,
      @NonNull TextInputEditText etPhone, @NonNull AppCompatImageView ivDelPhone,
      @NonNull RelativeLayout llAccount) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnOk = btnOk;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivDelPhone = ivDelPhone;
    this.llAccount = llAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving an unattached root without parent layout parameters.
   */
  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the parent only shapes layout parameters and
    // the add below is explicit.
    View root = inflater.inflate(R.layout.act_bind_phone, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor; id then still holds the identifier of the
    // lookup that returned null.
    missingId: {
      id = R.id.btnGetCode;
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      // Reached only when all six lookups succeed; a root of any type other than LinearLayout
      // makes this cast throw ClassCastException.
      return new ActBindPhoneBinding((LinearLayout) rootView, btnGetCode, btnOk, etCode, etPhone,
          ivDelPhone, llAccount);
    }
    // For example, "com.prinelio.learning:id/etCode" when etCode is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // If both etPhone and ivDelPhone are missing, the message names etPhone, because lookups stop
    // at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
