/*
 * Gives callers direct references to the ten text views of the question preview header card, so
 * they can fill the card without repeated view lookups. The caller either inflates the layout
 * through an inflate overload, which ends in bind, or passes an already inflated view straight to
 * bind. bind looks up each child by id in a fixed order and stops at the first one not found,
 * throwing with that id's resource name. Otherwise it casts the root to CardView and builds the
 * binding from the views it found.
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

public final class ItemHeaderQuestionPreviewV2Binding implements ViewBinding {
  /**
   * The view passed to bind itself, not a child found by id; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView checkPoint;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView passingScore;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final TextView questionSort;

  @NonNull
  public final TextView randomQuestions;

  @NonNull
  public final TextView randomQuestionsStatistics;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  public ItemHeaderQuestionPreviewV2Binding(@NonNull CardView rootView,
      @NonNull TextView chapter, @NonNull TextView checkPoint, @NonNull TextView endTime,
      @NonNull TextView passingScore, @NonNull TextView questionCount,
      @NonNull TextView questionSort, @NonNull TextView randomQuestions,
      @NonNull TextView randomQuestionsStatistics, @NonNull TextView startTime,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.checkPoint = checkPoint;
    this.endTime = endTime;
    this.passingScore = passingScore;
    this.questionCount = questionCount;
    this.questionSort = questionSort;
    this.randomQuestions = randomQuestions;
    this.randomQuestionsStatistics = randomQuestionsStatistics;
    this.startTime = startTime;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderQuestionPreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderQuestionPreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the card. Attaching is done separately below. If attachToParent is true, parent
    // must be non-null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_header_question_preview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderQuestionPreviewV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can report which
    // view was missing.
    int id;
    // Any null lookup breaks out of this block, and a binding is returned only if all ten lookups
    // succeed. For example, if tvQuestionCount is absent, id still equals R.id.tvQuestionCount
    // when the block exits. The four views already found are then dropped.
    missingId: {
      id = R.id.tvChapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.tvCheckPoint;
      TextView checkPoint = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tvPassingScore;
      TextView passingScore = ViewBindings.findChildViewById(rootView, id);
      if (passingScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionSort;
      TextView questionSort = ViewBindings.findChildViewById(rootView, id);
      if (questionSort == null) {
        break missingId;
      }

      id = R.id.tvRandomQuestions;
      TextView randomQuestions = ViewBindings.findChildViewById(rootView, id);
      if (randomQuestions == null) {
        break missingId;
      }

      id = R.id.tvRandomQuestionsStatistics;
      TextView randomQuestionsStatistics = ViewBindings.findChildViewById(rootView, id);
      if (randomQuestionsStatistics == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemHeaderQuestionPreviewV2Binding((CardView) rootView, chapter, checkPoint,
          endTime, passingScore, questionCount, questionSort, randomQuestions,
          randomQuestionsStatistics, startTime, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
