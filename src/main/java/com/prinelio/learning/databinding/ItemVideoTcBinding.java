/*
 * Holds typed references to the item_video_tc layout: a LinearLayout root, an arrow image, a
 * RelativeLayout with ID llChapter and a chapter TextView. Both inflate overloads end in bind,
 * which finds the three children by ID in a fixed order. bind returns a complete binding or
 * throws, naming the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemVideoTcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Declared as RelativeLayout, so the view with ID llChapter must be a RelativeLayout. Otherwise
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llChapter;

  @NonNull
  public final TextView tvChapter;

  public ItemVideoTcBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivArrow,
      @NonNull RelativeLayout llChapter, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llChapter = llChapter;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the root view. The later addView requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTcBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run ivArrow, llChapter, tvChapter. A break keeps id at the first one missing, and
    // that ID is used for the error message.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llChapter;
      RelativeLayout llChapter = ViewBindings.findChildViewById(rootView, id);
      if (llChapter == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ItemVideoTcBinding((LinearLayout) rootView, ivArrow, llChapter, tvChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
