/*
 * Holds direct references to a LinearLayout root and the four child views of the
 * email_login_layout layout: two TextInputEditText fields and two text views. The inflate
 * overloads build the layout and pass its root to bind. bind resolves each child by ID and throws
 * a NullPointerException naming the first absent one instead of returning a partial binding.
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

public final class EmailLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final TextView tvErrorPhone;

  public EmailLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etEmail,
      @NonNull AppCompatTextView tvCode, @NonNull TextView tvErrorPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.tvCode = tvCode;
    this.tvErrorPhone = tvErrorPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's root; attaching, when requested, happens
    // afterwards and needs a non-null parent, else addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.email_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first absent view in listed order; if etCode is present but etEmail
    // is missing, the message names etEmail, and tvCode and tvErrorPhone are never searched.
    missingId: {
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new EmailLoginLayoutBinding((LinearLayout) rootView, etCode, etEmail, tvCode,
          tvErrorPhone);
    }
    // Converts the stored ID to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
