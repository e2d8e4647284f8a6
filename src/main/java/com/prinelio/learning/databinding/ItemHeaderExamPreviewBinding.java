/*
 * Wraps an inflated exam-preview header card, exposing its title, start and end time, exam time,
 * question count, ordering and random-question text views. Callers get an instance from inflate,
 * which inflates the layout and then runs bind, or by calling bind on a view they already have.
 * bind accepts the view only when all eight text views are found and the root is a CardView.
 * Otherwise it throws, so a returned binding never carries a null field.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

/**
 * A view binding class for the layout {@code R.layout.item_header_exam_preview}.
 */
public final class ItemHeaderExamPreviewBinding implements ViewBinding {
  /**
   * The card at the top of the layout, handed out by getRoot.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionSort;

  @NonNull
  public final TextView tvRandomQuestions;

  @NonNull
  public final TextView tvRandomQuestionsStatistics;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  public ItemHeaderExamPreviewBinding(@NonNull CardView rootView, @NonNull TextView tvEndTime,
      @NonNull TextView tvExamTime, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvQuestionSort, @NonNull TextView tvRandomQuestions,
      @NonNull TextView tvRandomQuestionsStatistics, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.tvEndTime = tvEndTime;
    this.tvExamTime = tvExamTime;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionSort = tvQuestionSort;
    this.tvRandomQuestions = tvRandomQuestions;
    this.tvRandomQuestionsStatistics = tvRandomQuestionsStatistics;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ItemHeaderExamPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView would throw, so callers attaching must
   * pass a parent.
   */
  @NonNull
  public static ItemHeaderExamPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate from attaching, so its return value is the card rather than the parent.
    // The optional addView below then attaches it.
    View root = inflater.inflate(R.layout.item_header_exam_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderExamPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The block runs lookups from tvEndTime through tvTitle. Any miss exits the block, skipping
    // the return and falling through to the throw.
    missingId: {
      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvExamTime;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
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

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CardView happens last. A non-card root passes every lookup and then fails here
      // with ClassCastException.
      return new ItemHeaderExamPreviewBinding((CardView) rootView, tvEndTime, tvExamTime,
          tvQuestionCount, tvQuestionSort, tvRandomQuestions, tvRandomQuestionsStatistics,
          tvStartTime, tvTitle);
    }
    // Resolves id to its resource name. A missing tvRandomQuestionsStatistics, for instance, is
    // reported with a message ending in id/tvRandomQuestionsStatistics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
