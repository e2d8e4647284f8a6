/*
 * Gives typed access to the act_login layout: a ConstraintLayout root, ten directly found views,
 * and the included top bar wrapped as its own ViewTopBarBinding. inflate inflates the layout
 * unattached, adds it to a parent only when asked, and passes the root to bind. bind checks eleven
 * ids in field order and stops at the first absent one with a NullPointerException that names it.
 * The top bar's view is found like the others and then handed to ViewTopBarBinding.bind, so its
 * inner views are resolved by that class rather than here.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final AppCompatImageView ivDelAccount;

  @NonNull
  public final AppCompatImageView ivDelPwd;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RelativeLayout llAccount;

  @NonNull
  public final RelativeLayout llPwd;

  /**
   * A nested binding built from the view found under R.id.topBar, not a view itself.
   */
  @NonNull
  public final ViewTopBarBinding topBar;

  @NonNull
  public final AppCompatTextView tvForgetPwd;

  /**
   * Despite the tv prefix this is an AppCompatCheckBox, and bind casts the view with that id
   * accordingly.
   */
  @NonNull
  public final AppCompatCheckBox tvRememberMe;

  public ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etPwd,
      @NonNull AppCompatImageView ivDelAccount, @NonNull AppCompatImageView ivDelPwd,
      @NonNull AppCompatImageView ivLogo, @NonNull RelativeLayout llAccount,
      @NonNull RelativeLayout llPwd, @NonNull ViewTopBarBinding topBar,
      @NonNull AppCompatTextView tvForgetPwd, @NonNull AppCompatCheckBox tvRememberMe) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivDelAccount = ivDelAccount;
    this.ivDelPwd = ivDelPwd;
    this.ivLogo = ivLogo;
    this.llAccount = llAccount;
    this.llPwd = llPwd;
    this.topBar = topBar;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRememberMe = tvRememberMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the inflated ConstraintLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    // Lookups run inside a labeled block, and any null breaks to the throw with id still set to
    // the failing id. For example, a missing llPwd stops the search after eight lookups and names
    // llPwd.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivDelAccount;
      AppCompatImageView ivDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAccount == null) {
        break missingId;
      }

      id = R.id.ivDelPwd;
      AppCompatImageView ivDelPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPwd == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llAccount;
      RelativeLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llPwd;
      RelativeLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Found as a plain View because the included layout is wrapped next rather than stored
      // directly.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Wrapping happens before the remaining two lookups, so ViewTopBarBinding.bind runs even if
      // tvForgetPwd or tvRememberMe turns out to be missing.
      ViewTopBarBinding binding_topBar = ViewTopBarBinding.bind(topBar);

      id = R.id.tvForgetPwd;
      AppCompatTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvRememberMe;
      AppCompatCheckBox tvRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberMe == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the nested binding is passed in place of the
      // raw topBar view.
      return new ActLoginBinding((ConstraintLayout) rootView, btnLogin, etAccount, etPwd,
          ivDelAccount, ivDelPwd, ivLogo, llAccount, llPwd, binding_topBar, tvForgetPwd,
          tvRememberMe);
    }
    // Only reached via break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
