/*
 * Binds the about screen's layout, act_about, to typed references for its version row and version
 * text, plus the LinearLayout root. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child by ID before the constructor runs. A caller either inflates a
 * new tree or binds one it already has, then reads the final fields or uses getRoot as the
 * screen's content.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ActAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the views exactly as given; bind is the path that checks each one exists before calling
   * this.
   */
  public ActAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCheckVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llCheckVersion = llCheckVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params; attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id still set to that view's ID, so the constructor below is
    // skipped.
    missingId: {
      id = R.id.llCheckVersion;
      LinearLayout llCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root of the tree must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActAboutBinding((LinearLayout) rootView, llCheckVersion, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
