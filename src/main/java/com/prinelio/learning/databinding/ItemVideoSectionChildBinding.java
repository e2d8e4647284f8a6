/*
 * Holds typed references to the item_video_section_child layout: a ConstraintLayout root with an
 * image and two TextViews. Callers inflate the layout or pass an existing root to bind. Both paths
 * end in bind, which finds ivTime, tvSectionItemTitle and tvTime in that order and throws naming
 * the first one missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemVideoSectionChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final TextView tvSectionItemTitle;

  @NonNull
  public final TextView tvTime;

  public ItemVideoSectionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTime, @NonNull TextView tvSectionItemTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTime = ivTime;
    this.tvSectionItemTitle = tvSectionItemTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSectionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root's XML layout params are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSectionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the root rather than the parent. An attach happens below
    // only when asked, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_video_section_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSectionChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, if ivTime exists but tvSectionItemTitle
    // does not, the message names tvSectionItemTitle.
    missingId: {
      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvSectionItemTitle;
      TextView tvSectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionItemTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemVideoSectionChildBinding((ConstraintLayout) rootView, ivTime,
          tvSectionItemTitle, tvTime);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
