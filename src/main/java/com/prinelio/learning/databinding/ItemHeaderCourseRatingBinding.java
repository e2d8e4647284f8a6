/*
 * Binds the item_header_course_rating layout, a FrameLayout root holding a ScaleRatingBar and two
 * TextViews, into one object with final fields. The inflate overloads inflate the layout and hand
 * its root to bind. bind looks up the three children in order and builds the binding only if all
 * are present; otherwise it throws with the missing ID's name.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemHeaderCourseRatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView ratingText;

  /**
   * Fields commentCountText and ratingText take the views passed as tvCommentCount and tvRating;
   * nothing is checked here.
   */
  public ItemHeaderCourseRatingBinding(@NonNull FrameLayout rootView,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView tvCommentCount,
      @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.commentCountText = tvCommentCount;
    this.ratingText = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCourseRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCourseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; with attachToParent true, addView attaches it
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_header_course_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCourseRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      return new ItemHeaderCourseRatingBinding((FrameLayout) rootView, ratingBar, tvCommentCount,
          tvRating);
    }
    // id still holds the ID of the lookup that failed, since each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
