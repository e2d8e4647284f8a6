/*
 * Ties R.layout.act_preview_review_homework_v2 to a class whose seventeen final fields each hold
 * one required child view, plus the LinearLayout root. The two inflate overloads inflate the
 * layout and route its root through bind, which is also usable on a view inflated elsewhere. bind
 * checks the children in the order the fields are declared, stops at the first ID it cannot find
 * and throws with that ID's resource name. A successful call hands all found views to the
 * constructor, so the result has no null field. Callers read the views from the fields and attach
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

public final class ActPreviewReviewHomeworkV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, held as a LinearLayout because bind casts the given view to that
   * type; getRoot returns this reference.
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
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCheckPoint;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final RoundTextView tvHomeworkTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPassingScore;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionSort;

  @NonNull
  public final TextView tvRandomQuestions;

  @NonNull
  public final TextView tvRandomQuestionsStatistics;

  @NonNull
  public final TextView tvRedoTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Stores each argument as given; it performs no null or type checks, which bind performs before
   * calling it.
   */
  public ActPreviewReviewHomeworkV2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStartReview, @NonNull CircleImageView ivHead,
      @NonNull StateLayout stateLayout, @NonNull TextView tvChapter, @NonNull TextView tvCheckPoint,
      @NonNull TextView tvEndTime, @NonNull RoundTextView tvHomeworkTitle, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPassingScore,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionSort,
      @NonNull TextView tvRandomQuestions, @NonNull TextView tvRandomQuestionsStatistics,
      @NonNull TextView tvRedoTime, @NonNull TextView tvStartTime, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.btnStartReview = btnStartReview;
    this.ivHead = ivHead;
    this.stateLayout = stateLayout;
    this.tvChapter = tvChapter;
    this.tvCheckPoint = tvCheckPoint;
    this.tvEndTime = tvEndTime;
    this.tvHomeworkTitle = tvHomeworkTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPassingScore = tvPassingScore;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionSort = tvQuestionSort;
    this.tvRandomQuestions = tvRandomQuestions;
    this.tvRandomQuestionsStatistics = tvRandomQuestionsStatistics;
    this.tvRedoTime = tvRedoTime;
    this.tvStartTime = tvStartTime;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewReviewHomeworkV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the caller must
    // add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewReviewHomeworkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root instead of the parent, and
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.act_preview_review_homework_v2, parent, false);
    // Adding the root here, and only when asked, keeps the returned view identical whether or not
    // it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewReviewHomeworkV2Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and identifies the
    // missing view.
    int id;
    // The block is left early by the first failed lookup; with seventeen checks in field order, a
    // layout lacking both tvChapter and tvSubmitTime reports only R.id.tvChapter, because that
    // check comes first.
    missingId: {
      // id is updated before every findChildViewById call; without this, the error message would
      // name the wrong view.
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

      id = R.id.tvChapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvCheckPoint;
      TextView tvCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPoint == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tvPassingScore;
      TextView tvPassingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionSort;
      TextView tvQuestionSort = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSort == null) {
        break missingId;
      }

      id = R.id.tvRandomQuestions;
      TextView tvRandomQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomQuestions == null) {
        break missingId;
      }

      id = R.id.tvRandomQuestionsStatistics;
      TextView tvRandomQuestionsStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomQuestionsStatistics == null) {
        break missingId;
      }

      id = R.id.tvRedoTime;
      TextView tvRedoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoTime == null) {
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

      // Reached only if all seventeen lookups found their views; a root that is not a LinearLayout
      // causes a ClassCastException at this cast.
      return new ActPreviewReviewHomeworkV2Binding((LinearLayout) rootView, btnStartReview, ivHead,
          stateLayout, tvChapter, tvCheckPoint, tvEndTime, tvHomeworkTitle, tvName, tvNumber,
          tvPassingScore, tvQuestionCount, tvQuestionSort, tvRandomQuestions,
          tvRandomQuestionsStatistics, tvRedoTime, tvStartTime, tvSubmitTime);
    }
    // Looks up the package-qualified resource name of the ID that failed so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signaled with a NullPointerException naming the view; the constructor is never
    // called with a missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
