/*
 * Holds typed references to the views of the item_reviewed layout. inflate builds the layout and
 * passes its root to bind, which looks up each required child by id, reuses the root itself as
 * rlReviewed and hands everything to the constructor. Because rlReviewed is the root, the rootView
 * and rlReviewed fields point at the same RoundRelativeLayout whenever bind builds the object. A
 * missing child makes bind throw, naming the first absent id in lookup order.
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

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundRelativeLayout;

public final class ItemReviewedBinding implements ViewBinding {
  /**
   * When built through bind, this is the same object as rlReviewed. getRoot returns it.
   */
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgAi;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llRedoCount;

  /**
   * Not looked up by id. bind fills it by casting the root, so styling done through this field or
   * through rootView affects the same view.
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
  public final TextView tvRedoCount;

  @NonNull
  public final TextView tvRedoCountTitle;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitTimeTitle;

  /**
   * Takes rootView and rlReviewed as separate arguments, so a direct caller could pass two
   * different views. bind always passes the same one.
   */
  public ItemReviewedBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatImageView imgAi, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llRedoCount, @NonNull RoundRelativeLayout rlReviewed,
      @NonNull TextView tvHighestScore, @NonNull TextView tvHighestScoreTitle,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvRedoCount,
      @NonNull TextView tvRedoCountTitle, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvSubmitTimeTitle) {
    this.rootView = rootView;
    this.imgAi = imgAi;
    this.ivHead = ivHead;
    this.llRedoCount = llRedoCount;
    this.rlReviewed = rlReviewed;
    this.tvHighestScore = tvHighestScore;
    this.tvHighestScoreTitle = tvHighestScoreTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRedoCount = tvRedoCount;
    this.tvRedoCountTitle = tvRedoCountTitle;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitTimeTitle = tvSubmitTimeTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for its layout params. Attaching is done by hand below, so it
    // follows the attachToParent flag.
    View root = inflater.inflate(R.layout.item_reviewed, parent, false);
    // parent must be non-null when this is true. The one-argument overload always passes false, so
    // it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.img_ai;
      AppCompatImageView imgAi = ViewBindings.findChildViewById(rootView, id);
      if (imgAi == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // findChildViewById searches the descendants of rootView. A view of another class under this
      // id fails the assignment with ClassCastException rather than yielding null.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llRedoCount;
      LinearLayout llRedoCount = ViewBindings.findChildViewById(rootView, id);
      if (llRedoCount == null) {
        break missingId;
      }

      // This view is the root itself, which a search starting below the root would not return, so
      // it is taken by casting. The cast throws ClassCastException if the root is not a
      // RoundRelativeLayout, and it does so before the remaining lookups run.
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

      id = R.id.tvRedoCount;
      TextView tvRedoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoCount == null) {
        break missingId;
      }

      id = R.id.tvRedoCountTitle;
      TextView tvRedoCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoCountTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitTimeTitle;
      TextView tvSubmitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTimeTitle == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root object.
      return new ItemReviewedBinding((RoundRelativeLayout) rootView, imgAi, ivHead, llRedoCount,
          rlReviewed, tvHighestScore, tvHighestScoreTitle, tvName, tvNumber, tvRedoCount,
          tvRedoCountTitle, tvSubmitTime, tvSubmitTimeTitle);
    }
    // Converts the id of the failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view only. Views after it in the order are not searched, so one
    // run reports one name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
