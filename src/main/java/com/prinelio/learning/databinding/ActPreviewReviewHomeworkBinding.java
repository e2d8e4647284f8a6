/*
 * Binds R.layout.act_preview_review_homework to a class with one final, typed field for each of
 * its thirteen required child views. inflate creates the layout and forwards its root to bind.
 * bind finds the children by ID in a fixed order and fails fast on the first that is missing, so
 * any instance it returns has every field set. Callers read the views from the fields and show
 * getRoot().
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

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundTextView;

public final class ActPreviewReviewHomeworkBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received and cast; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStartReview;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHomeworkStatus;

  @NonNull
  public final RoundTextView tvHomeworkTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvRedoTime;

  @NonNull
  public final TextView tvSetQuestionType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Assigns each argument to its field without validation; bind is the path that guarantees none
   * of them is null.
   */
  public ActPreviewReviewHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStartReview, @NonNull CircleImageView ivHead,
      @NonNull StateLayout stateLayout, @NonNull TextView tvEndTime,
      @NonNull TextView tvHomeworkStatus, @NonNull RoundTextView tvHomeworkTitle,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvQuestionType,
      @NonNull TextView tvRedoTime, @NonNull TextView tvSetQuestionType,
      @NonNull TextView tvStartTime, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.btnStartReview = btnStartReview;
    this.ivHead = ivHead;
    this.stateLayout = stateLayout;
    this.tvEndTime = tvEndTime;
    this.tvHomeworkStatus = tvHomeworkStatus;
    this.tvHomeworkTitle = tvHomeworkTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvQuestionType = tvQuestionType;
    this.tvRedoTime = tvRedoTime;
    this.tvSetQuestionType = tvSetQuestionType;
    this.tvStartTime = tvStartTime;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewReviewHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout gets no container layout parameters and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewReviewHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the layout's root view, not the parent; that
    // root is what bind searches.
    View root = inflater.inflate(R.layout.act_preview_review_homework, parent, false);
    // The parent is used for adding only when the caller asks, and only after inflation has
    // finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewReviewHomeworkBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path below can still read the ID that was being looked
    // up when the block was left.
    int id;
    // Any break jumps past the constructor call to the throw. For example, if btnStartReview and
    // ivHead exist but stateLayout does not, the third check breaks with id set to
    // R.id.stateLayout.
    missingId: {
      id = R.id.btnStartReview;
      MaterialButton btnStartReview = ViewBindings.findChildViewById(rootView, id);
      if (btnStartReview == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHomeworkStatus;
      TextView tvHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkStatus == null) {
        break missingId;
      }

      id = R.id.tvHomeworkTitle;
      RoundTextView tvHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTitle == null) {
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

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvRedoTime;
      TextView tvRedoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoTime == null) {
        break missingId;
      }

      id = R.id.tvSetQuestionType;
      TextView tvSetQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSetQuestionType == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned views; if the root is not a LinearLayout,
      // the cast throws ClassCastException.
      return new ActPreviewReviewHomeworkBinding((LinearLayout) rootView, btnStartReview, ivHead,
          stateLayout, tvEndTime, tvHomeworkStatus, tvHomeworkTitle, tvName, tvNumber,
          tvQuestionType, tvRedoTime, tvSetQuestionType, tvStartTime, tvSubmitTime);
    }
    // Converts the failing numeric ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException naming the missing view rather than as a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
