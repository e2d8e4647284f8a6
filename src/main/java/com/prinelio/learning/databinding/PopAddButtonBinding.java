/*
 * Binds the pop-up with two image buttons under a LinearLayout root. inflate builds the views and
 * calls bind, which resolves ivAddNote and then ivSign by id. bind throws naming the first one it
 * cannot find, and otherwise returns a binding whose fields point straight at both images.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class PopAddButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddNote;

  @NonNull
  public final AppCompatImageView ivSign;

  /**
   * Only stores the three references; it does not check that the images belong to this root.
   */
  public PopAddButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAddNote,
      @NonNull AppCompatImageView ivSign) {
    this.rootView = rootView;
    this.ivAddNote = ivAddNote;
    this.ivSign = ivSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params only; attaching is done separately.
    View root = inflater.inflate(R.layout.pop_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // ivAddNote is checked first, so if both images are absent the exception names ivAddNote.
    missingId: {
      id = R.id.ivAddNote;
      AppCompatImageView ivAddNote = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNote == null) {
        break missingId;
      }

      id = R.id.ivSign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new PopAddButtonBinding((LinearLayout) rootView, ivAddNote, ivSign);
    }
    // Builds the message from the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
