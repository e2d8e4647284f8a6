/*
 * Wraps an inflated reviewed-exam list item so callers reach its avatar, image, name, number,
 * score and time views through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, and bind can also be given an already inflated view. bind resolves every child
 * before constructing, so an instance always holds all ten references. The layout root must be a
 * RoundRelativeLayout, because bind casts it without checking.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundRelativeLayout;

/**
 * A view binding class for the layout {@code R.layout.item_exam_reviewed}.
 */
public final class ItemExamReviewedBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as rlReviewed, since bind passes the root view
   * for both.
   */
  @NonNull
  public final RoundRelativeLayout root;

  @NonNull
  public final AppCompatImageView imgAi;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Not looked up as a child: bind fills it with the root view itself.
   */
  @NonNull
  public final RoundRelativeLayout rlReviewed;

  @NonNull
  public final TextView tvHighestScore;

  @NonNull
  public final TextView tvHighestScoreTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReviewTime;

  @NonNull
  public final TextView tvSubmitTimeTitle;

  public ItemExamReviewedBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatImageView imgAi, @NonNull CircleImageView ivHead,
      @NonNull RoundRelativeLayout rlReviewed, @NonNull TextView tvHighestScore,
      @NonNull TextView tvHighestScoreTitle, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvReviewTime, @NonNull TextView tvSubmitTimeTitle) {
    this.root = rootView;
    this.imgAi = imgAi;
    this.ivHead = ivHead;
    this.rlReviewed = rlReviewed;
    this.tvHighestScore = tvHighestScore;
    this.tvHighestScoreTitle = tvHighestScoreTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvReviewTime = tvReviewTime;
    this.tvSubmitTimeTitle = tvSubmitTimeTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params and is left detached.
   */
  @NonNull
  public static ItemExamReviewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching is done afterwards by
   * addView. For that reason parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemExamReviewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs in order to cast it.
    View root = inflater.inflate(R.layout.item_exam_reviewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamReviewedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still holding the failed lookup, and the lines after the
    // block use it for the message.
    missingId: {
      id = R.id.img_ai;
      AppCompatImageView imgAi = ViewBindings.findChildViewById(rootView, id);
      if (imgAi == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root doubles as rlReviewed. This cast throws ClassCastException if the layout root is
      // some other type.
      RoundRelativeLayout rlReviewed = (RoundRelativeLayout) rootView;

      id = R.id.tvHighestScore;
      TextView tvHighestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScore == null) {
        break missingId;
      }

      id = R.id.tvHighestScoreTitle;
      TextView tvHighestScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoreTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvReviewTime;
      TextView tvReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitTimeTitle;
      TextView tvSubmitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTimeTitle == null) {
        break missingId;
      }

      return new ItemExamReviewedBinding((RoundRelativeLayout) rootView, imgAi, ivHead,
          rlReviewed, tvHighestScore, tvHighestScoreTitle, tvName, tvNumber, tvReviewTime,
          tvSubmitTimeTitle);
    }
    // getResourceName yields the full package:type/entry form, so a missing tvName is reported
    // ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
