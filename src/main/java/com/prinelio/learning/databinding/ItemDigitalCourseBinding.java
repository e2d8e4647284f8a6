/*
 * Holds direct references to the three child views of the item_digital_course layout, whose root
 * is a CardView, and builds itself by id lookup, with no variables or update logic. inflate always
 * inflates without attaching and adds the root to the parent itself when asked. bind checks each
 * required child in turn.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemDigitalCourseBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeImageView iv;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvReadCount;

  public ItemDigitalCourseBinding(@NonNull CardView rootView, @NonNull ShapeImageView iv,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvReadCount) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.tvReadCount = tvReadCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the explicit addView below does, which means parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_digital_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first so that the failure path can name the view that was not found;
      // the first missing view ends the block.
      id = R.id.iv;
      ShapeImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      ShapeTextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of any other type throws ClassCastException.
      return new ItemDigitalCourseBinding((CardView) rootView, iv, tvName, tvReadCount);
    }
    // Reached only through break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
