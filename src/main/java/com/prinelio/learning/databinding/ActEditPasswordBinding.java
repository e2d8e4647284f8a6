/*
 * Wraps the act_edit_password layout in an object holding typed references to its LinearLayout
 * root and 11 child views. inflate builds the tree from the layout resource and hands it to bind.
 * bind looks up each child by id and either constructs the binding with all of them or throws an
 * exception naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Immutable once built; each instance refers to the views of one inflated tree.
 */
public final class ActEditPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final TextInputEditText etNewPwd;

  @NonNull
  public final TextInputEditText etNewPwdAgain;

  @NonNull
  public final TextInputEditText etOldPwd;

  /**
   * Declared as a plain TextView even though its name starts with et, unlike the three
   * TextInputEditText fields; bind looks it up with this type.
   */
  @NonNull
  public final TextView etPhoneTips;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelNewPwd;

  @NonNull
  public final AppCompatImageView ivDelNewPwdAgain;

  @NonNull
  public final AppCompatImageView ivDelOldPwd;

  @NonNull
  public final RelativeLayout rlOldPwd;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the references with no checks; instances with every view present come from bind.
   */
  public ActEditPasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOK,
      @NonNull TextInputEditText etNewPwd, @NonNull TextInputEditText etNewPwdAgain,
      @NonNull TextInputEditText etOldPwd, @NonNull TextView etPhoneTips,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDelNewPwd,
      @NonNull AppCompatImageView ivDelNewPwdAgain, @NonNull AppCompatImageView ivDelOldPwd,
      @NonNull RelativeLayout rlOldPwd, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.etOldPwd = etOldPwd;
    this.etPhoneTips = etPhoneTips;
    this.ivBack = ivBack;
    this.ivDelNewPwd = ivDelNewPwd;
    this.ivDelNewPwdAgain = ivDelNewPwdAgain;
    this.ivDelOldPwd = ivDelOldPwd;
    this.rlOldPwd = rlOldPwd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters and never attaches the view
    // itself; the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.act_edit_password, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields and stop at the first missing view; only that one
   * is reported, even if several are absent.
   */
  @NonNull
  public static ActEditPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnOK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      TextInputEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etNewPwdAgain;
      TextInputEditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.etOldPwd;
      TextInputEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.etPhoneTips;
      TextView etPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneTips == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelNewPwd;
      AppCompatImageView ivDelNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivDelNewPwd == null) {
        break missingId;
      }

      id = R.id.ivDelNewPwdAgain;
      AppCompatImageView ivDelNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivDelNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.ivDelOldPwd;
      AppCompatImageView ivDelOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivDelOldPwd == null) {
        break missingId;
      }

      id = R.id.rlOldPwd;
      RelativeLayout rlOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlOldPwd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 11 lookups return non-null; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new ActEditPasswordBinding((LinearLayout) rootView, btnOK, etNewPwd, etNewPwdAgain,
          etOldPwd, etPhoneTips, ivBack, ivDelNewPwd, ivDelNewPwdAgain, ivDelOldPwd, rlOldPwd,
          tvTitle);
    }
    // id is the last value assigned, the failed lookup's id. If etNewPwd is missing, the message
    // names that id even though btnOK was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
