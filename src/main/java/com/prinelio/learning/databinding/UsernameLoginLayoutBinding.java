/*
 * Holds the views of username_login_layout that bind finds: two TextInputEditText fields, an
 * AppCompatTextView and an AppCompatCheckBox, under a LinearLayout root. inflate creates the view
 * tree and hands its root to bind. bind finds the four children by id in a fixed order and builds
 * the binding only when all exist. A failed lookup ends in a NullPointerException naming the
 * missing resource.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

public final class UsernameLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final AppCompatTextView tvForgetPwd;

  /**
   * Holds an AppCompatCheckBox, so callers read its checked state through this field.
   */
  @NonNull
  public final AppCompatCheckBox tvRememberMe;

  public UsernameLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPwd,
      @NonNull AppCompatTextView tvForgetPwd, @NonNull AppCompatCheckBox tvRememberMe) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPwd = etPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRememberMe = tvRememberMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; attaching is done
    // by hand when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.username_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameLoginLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order is etName, etPwd, tvForgetPwd, tvRememberMe; with etPwd and tvRememberMe both
      // absent, the error names etPwd.
      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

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

      // rootView is cast to LinearLayout only here, so another root type throws ClassCastException
      // even though every child was found.
      return new UsernameLoginLayoutBinding((LinearLayout) rootView, etName, etPwd, tvForgetPwd,
          tvRememberMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
