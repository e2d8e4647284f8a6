/*
 * Gives typed access to the views of the item_programming layout. bind finds nineteen child views
 * by id, reuses the root itself as a twentieth, and passes them to the constructor; any id it
 * cannot find aborts with a NullPointerException naming it. The public fields carry descriptive
 * names, while the constructor parameters and lookups keep the layout's id names, so the
 * constructor is the one place where the two naming schemes meet. The object only holds references
 * and sets no content on the views.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.flyco.labelview.LabelView;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemProgrammingBinding implements ViewBinding {
  /**
   * Same object as contentLayout, since bind passes the root both as rootView and as rl.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout answerLayout;

  @NonNull
  public final ScrollView answerScroll;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final LabelView label;

  @NonNull
  public final ShapeRelativeLayout questionTitleLayout;

  /**
   * Refers to the root view itself, not a child, so it is always the same object as rootView;
   * changes made through it affect the whole item.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final TextView homeworkStatusText;

  @NonNull
  public final ShapeRelativeLayout referenceCodeTitleLayout;

  @NonNull
  public final TextView referenceCodeTitleText;

  @NonNull
  public final ScrollView referenceAnswerScroll;

  @NonNull
  public final TextView referenceAnswerText;

  @NonNull
  public final ShapeRelativeLayout rightAnswerLayout;

  @NonNull
  public final TextView rightAnswerTitleText;

  @NonNull
  public final ScrollView rightAnswerScroll;

  @NonNull
  public final TextView rightAnswerText;

  @NonNull
  public final ScrollView operationResultScroll;

  @NonNull
  public final TextView operationResultText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Parameters follow the layout ids in alphabetical order, not the order of the fields, and each
   * is copied to a differently named field, for example rlAnswer to answerLayout and llTop to
   * topLayout. Arguments are positional and many share a type, so swapping two ScrollView or
   * TextView arguments would still compile and silently route views to the wrong fields.
   */
  public ItemProgrammingBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView labelView, @NonNull LinearLayout llTop,
      @NonNull LinearLayout rl, @NonNull ShapeRelativeLayout rlAnswer,
      @NonNull ShapeRelativeLayout rlQuestionTitle,
      @NonNull ShapeRelativeLayout rlReferenceCodeTitle,
      @NonNull ShapeRelativeLayout rlRightAnswer, @NonNull ScrollView svAnswer,
      @NonNull ScrollView svOperationResult, @NonNull ScrollView svReferenceAnswer,
      @NonNull ScrollView svRightAnswer, @NonNull TextView tvAnswer,
      @NonNull TextView tvHomeworkStatus, @NonNull TextView tvOperationResult,
      @NonNull AppCompatTextView tvQuestion, @NonNull TextView tvReferenceAnswer,
      @NonNull TextView tvReferenceCodeTitle, @NonNull TextView tvRightAnswer,
      @NonNull TextView tvRightAnswerTitle, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.answerLayout = rlAnswer;
    this.answerScroll = svAnswer;
    this.answerText = tvAnswer;
    this.label = labelView;
    this.questionTitleLayout = rlQuestionTitle;
    this.contentLayout = rl;
    this.questionText = tvQuestion;
    this.homeworkStatusText = tvHomeworkStatus;
    this.referenceCodeTitleLayout = rlReferenceCodeTitle;
    this.referenceCodeTitleText = tvReferenceCodeTitle;
    this.referenceAnswerScroll = svReferenceAnswer;
    this.referenceAnswerText = tvReferenceAnswer;
    this.rightAnswerLayout = rlRightAnswer;
    this.rightAnswerTitleText = tvRightAnswerTitle;
    this.rightAnswerScroll = svRightAnswer;
    this.rightAnswerText = tvRightAnswer;
    this.operationResultScroll = svOperationResult;
    this.operationResultText = tvOperationResult;
    this.scoreText = tvScore;
    this.topLayout = llTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent, when given, still supplies the root's layout parameters and the
    // returned view is the layout root; it is attached manually below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_programming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup records its id in id before searching, so a null result breaks out of this block
    // with the id of the failing view still set. Lookups run in the alphabetical order of the ids,
    // and only the first missing one is reported.
    missingId: {
      id = R.id.labelView;
      LabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // No lookup for this slot: the root is reused, so unlike its neighbours it cannot be
      // reported missing, but the cast fails with a ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout rl = (LinearLayout) rootView;

      id = R.id.rlAnswer;
      ShapeRelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.rlQuestionTitle;
      ShapeRelativeLayout rlQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionTitle == null) {
        break missingId;
      }

      id = R.id.rlReferenceCodeTitle;
      ShapeRelativeLayout rlReferenceCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlReferenceCodeTitle == null) {
        break missingId;
      }

      id = R.id.rlRightAnswer;
      ShapeRelativeLayout rlRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlRightAnswer == null) {
        break missingId;
      }

      id = R.id.svAnswer;
      ScrollView svAnswer = ViewBindings.findChildViewById(rootView, id);
      if (svAnswer == null) {
        break missingId;
      }

      id = R.id.svOperationResult;
      ScrollView svOperationResult = ViewBindings.findChildViewById(rootView, id);
      if (svOperationResult == null) {
        break missingId;
      }

      id = R.id.svReferenceAnswer;
      ScrollView svReferenceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (svReferenceAnswer == null) {
        break missingId;
      }

      id = R.id.svRightAnswer;
      ScrollView svRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (svRightAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvHomeworkStatus;
      TextView tvHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkStatus == null) {
        break missingId;
      }

      id = R.id.tvOperationResult;
      TextView tvOperationResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationResult == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvReferenceAnswer;
      TextView tvReferenceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceAnswer == null) {
        break missingId;
      }

      id = R.id.tvReferenceCodeTitle;
      TextView tvReferenceCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvRightAnswer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tvRightAnswerTitle;
      TextView tvRightAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once through rl as the
      // content layout; the argument order here must stay aligned with the constructor's
      // alphabetical parameter list.
      return new ItemProgrammingBinding((LinearLayout) rootView, labelView, llTop, rl,
          rlAnswer, rlQuestionTitle, rlReferenceCodeTitle, rlRightAnswer, svAnswer,
          svOperationResult, svReferenceAnswer, svRightAnswer, tvAnswer, tvHomeworkStatus,
          tvOperationResult, tvQuestion, tvReferenceAnswer, tvReferenceCodeTitle, tvRightAnswer,
          tvRightAnswerTitle, tvScore);
    }
    // Reached only through a break; for example, if svAnswer is absent, labelView through
    // rlRightAnswer were found, id still equals R.id.svAnswer, and its resource name ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
