/*
 * Holds typed references to the act_review_result layout: two buttons, a state image and text,
 * three LinearLayout rows, and text views for scores and the plus and equal signs between them.
 * inflate builds the layout and passes it to bind, and bind can also be given a root inflated
 * elsewhere. bind resolves the twelve child ids in declaration order and throws on the first
 * absent one, so a returned binding never holds a null field. The root must be a LinearLayout,
 * since bind casts it.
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
import com.google.android.material.button.MaterialButton;

public final class ActReviewResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBackHomework;

  @NonNull
  public final MaterialButton btnReviewNext;

  @NonNull
  public final AppCompatImageView ivReviewState;

  @NonNull
  public final LinearLayout llObjectiveScore;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llSubjectiveScore;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvObjectiveQuestionScore;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvReviewState;

  @NonNull
  public final TextView tvSubjectiveQuestionScore;

  /**
   * Assigns the arguments without checks; going through bind is what guarantees they are present.
   */
  public ActReviewResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBackHomework, @NonNull MaterialButton btnReviewNext,
      @NonNull AppCompatImageView ivReviewState, @NonNull LinearLayout llObjectiveScore,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llSubjectiveScore,
      @NonNull TextView tvAllScore, @NonNull TextView tvEqual,
      @NonNull TextView tvObjectiveQuestionScore, @NonNull TextView tvPlus,
      @NonNull TextView tvReviewState, @NonNull TextView tvSubjectiveQuestionScore) {
    this.rootView = rootView;
    this.btnBackHomework = btnBackHomework;
    this.btnReviewNext = btnReviewNext;
    this.ivReviewState = ivReviewState;
    this.llObjectiveScore = llObjectiveScore;
    this.llScore = llScore;
    this.llSubjectiveScore = llSubjectiveScore;
    this.tvAllScore = tvAllScore;
    this.tvEqual = tvEqual;
    this.tvObjectiveQuestionScore = tvObjectiveQuestionScore;
    this.tvPlus = tvPlus;
    this.tvReviewState = tvReviewState;
    this.tvSubjectiveQuestionScore = tvSubjectiveQuestionScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no layout params from a container and is not attached.
   */
  @NonNull
  public static ActReviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so when asked, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_review_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReviewResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and ending in the exception
    // after it.
    missingId: {
      id = R.id.btnBackHomework;
      // The result is cast to the declared type at assignment, so a view of another type under
      // this id throws ClassCastException rather than counting as absent.
      MaterialButton btnBackHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHomework == null) {
        break missingId;
      }

      id = R.id.btnReviewNext;
      MaterialButton btnReviewNext = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewNext == null) {
        break missingId;
      }

      id = R.id.ivReviewState;
      AppCompatImageView ivReviewState = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewState == null) {
        break missingId;
      }

      id = R.id.llObjectiveScore;
      LinearLayout llObjectiveScore = ViewBindings.findChildViewById(rootView, id);
      if (llObjectiveScore == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.llSubjectiveScore;
      LinearLayout llSubjectiveScore = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectiveScore == null) {
        break missingId;
      }

      id = R.id.tvAllScore;
      TextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tvEqual;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tvObjectiveQuestionScore;
      TextView tvObjectiveQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectiveQuestionScore == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvReviewState;
      TextView tvReviewState = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewState == null) {
        break missingId;
      }

      id = R.id.tvSubjectiveQuestionScore;
      TextView tvSubjectiveQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveQuestionScore == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all twelve lookups, so a root of the wrong type is
      // reported only when every child was found.
      return new ActReviewResultBinding((LinearLayout) rootView, btnBackHomework, btnReviewNext,
          ivReviewState, llObjectiveScore, llScore, llSubjectiveScore, tvAllScore, tvEqual,
          tvObjectiveQuestionScore, tvPlus, tvReviewState, tvSubjectiveQuestionScore);
    }
    // id keeps the value of the lookup that broke out. If tvPlus is absent, for example, the
    // message names that id in getResourceName's package:type/entry form, and tvReviewState and
    // tvSubjectiveQuestionScore are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
