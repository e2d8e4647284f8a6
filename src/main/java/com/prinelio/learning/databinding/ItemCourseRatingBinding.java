/*
 * Holds typed references to the views of the item_course_rating layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * each child by id, in order, and builds the instance from the results. The first child it cannot
 * find stops the lookup, and its resource name goes into a NullPointerException. Every field is
 * final, so a binding stays tied to the views it was built from.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemCourseRatingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final TextView ratingText;

  /**
   * Stores the views as given; bind ensures each one is non-null and of the declared type before
   * calling this.
   */
  public ItemCourseRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayout llLike, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView tvCollectCount, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvPostTime, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.headImage = ivHead;
    this.likeIcon = ivLike;
    this.likeLayout = llLike;
    this.ratingBar = ratingBar;
    this.collectCountText = tvCollectCount;
    this.commentText = tvComment;
    this.nameText = tvName;
    this.postTimeText = tvPostTime;
    this.ratingText = tvRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root itself is returned, while a non-null parent still
    // shapes its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_course_rating, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRatingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // even after every child was found.
      return new ItemCourseRatingBinding((RelativeLayout) rootView, headImage, likeIcon, likeLayout,
          ratingBar, tvCollectCount, tvComment, tvName, tvPostTime, tvRating);
    }
    // id still holds the lookup that failed when the block was left by break; getResourceName
    // gives its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
