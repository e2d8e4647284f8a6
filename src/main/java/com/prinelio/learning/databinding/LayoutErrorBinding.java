/*
 * Binds the layout_error view tree into final fields: a LinearLayout root holding a
 * MaterialButton, an image view and a text view. inflate creates the views and hands the root to
 * bind. bind looks up each child by id, then either builds the binding or throws, naming the first
 * child it did not find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for the layout 'layout_error.xml' resource.
 */
public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final TextView tvError;

  public LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRetry,
      @NonNull AppCompatImageView ivError, @NonNull TextView tvError) {
    this.root = rootView;
    this.btnRetry = btnRetry;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the lookup just tried, so it names the missing view. Lookups run btnRetry,
    // ivError, tvError, so if both ivError and tvError are absent the message reports ivError.
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutErrorBinding((LinearLayout) rootView, btnRetry, ivError, tvError);
    }
    // getResourceName turns the stored integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
