/*
 * Holds direct references to an option row's progress view and title, found by id under a
 * LinearLayout root. inflate builds the layout and delegates to bind, which looks up each child
 * and throws, naming the resource id, if one is absent.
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
import com.skydoves.progressview.ProgressView;

public final class ItemOptionTcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressView pbProgress;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * The progress view is passed in as pb and stored as pbProgress.
   */
  public ItemOptionTcBinding(@NonNull LinearLayout rootView, @NonNull ProgressView pb,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.pbProgress = pb;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the row itself rather than the parent;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_option_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionTcBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and the first absent view breaks out of the block with id still
    // holding its resource id.
    missingId: {
      id = R.id.pb;
      ProgressView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemOptionTcBinding((LinearLayout) rootView, pb, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If there is no tvItemTitle child, id is R.id.tvItemTitle and the message carries its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
