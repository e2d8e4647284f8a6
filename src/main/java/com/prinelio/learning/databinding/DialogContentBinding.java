/*
 * Holds typed references to the dialog_content views: a LinearLayout root with a title, the
 * content text, a close image, and cancel and confirm buttons. The only factory, the
 * three-argument inflate, ends in bind. bind looks the five children up by id in one loop and
 * throws on the first that is absent.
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

/** Binds R.layout.dialog_content: the scrolling content dialog (title, content, close, cancel, confirm). */
public final class DialogContentBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView cancelButton;
  @NonNull public final AppCompatImageView closeButton;
  @NonNull public final TextView confirmButton;
  @NonNull public final TextView contentText;
  @NonNull public final TextView titleText;

  private DialogContentBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull AppCompatImageView closeButton, @NonNull TextView confirmButton,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root comes back. When attachToParent is true,
    // the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    // The array order fixes the constructor mapping below: index 0 is the cancel button, 1 the
    // close image, 2 confirm, 3 content and 4 title. Changing one list without the other casts the
    // wrong view.
    int[] ids = {R.id.cancelButton, R.id.closeButton, R.id.confirmButton, R.id.contentText, R.id.titleText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop stops at the first missing id. For example, if closeButton is absent the message
      // names closeButton, and confirm, content and title are never searched.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The casts throw ClassCastException if the root is not a LinearLayout or if a view found
    // under one of the ids has a different type.
    return new DialogContentBinding((LinearLayout) rootView, (TextView) views[0],
        (AppCompatImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
