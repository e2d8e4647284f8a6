/*
 * Gives typed access to the dialog_disclaimer views: a LinearLayout root holding a close image, a
 * title, the content text and a confirm button. Both inflate overloads inflate without attaching
 * and then call bind. bind checks each required child in turn and builds the binding only when all
 * four are found. The root field is private and reached through getRoot.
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

/** Binds R.layout.dialog_disclaimer. */
public final class DialogDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView confirmButton;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private DialogDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.contentText = contentText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so its root is returned. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the missing view. Lookups run close, title, content, confirm, so only the first absent
    // one is reported.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogDisclaimerBinding((LinearLayout) rootView, closeButton, titleText, contentText, confirmButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
