/*
 * Wraps an inflated question-preview header card, giving typed access to its title, answer
 * display, start and end time, and homework status and type views, plus a question-type view.
 * inflate produces the view tree and hands it to bind. bind confirms that all seven text views
 * exist and that the root is a CardView, then stores them. Each field is therefore non-null once
 * construction succeeds.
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
 * A view binding class for the layout {@code R.layout.item_header_question_preview}.
 */
public final class ItemHeaderQuestionPreviewBinding implements ViewBinding {
  /**
   * Card root returned through getRoot.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvAnswerShow;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHomeworkStatus;

  @NonNull
  public final TextView tvHomeworkType;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  public ItemHeaderQuestionPreviewBinding(@NonNull CardView rootView,
      @NonNull TextView tvAnswerShow, @NonNull TextView tvEndTime,
      @NonNull TextView tvHomeworkStatus, @NonNull TextView tvHomeworkType,
      @NonNull TextView tvQuestionType, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.tvAnswerShow = tvAnswerShow;
    this.tvEndTime = tvEndTime;
    this.tvHomeworkStatus = tvHomeworkStatus;
    this.tvHomeworkType = tvHomeworkType;
    this.tvQuestionType = tvQuestionType;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates without a parent and leaves the view unattached.
   */
  @NonNull
  public static ItemHeaderQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional unless attachToParent is true, in which case addView is called on it.
   */
  @NonNull
  public static ItemHeaderQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, so bind receives the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_header_question_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderQuestionPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order runs tvAnswerShow, tvEndTime, tvHomeworkStatus, tvHomeworkType, tvQuestionType,
    // tvStartTime, tvTitle. Only the first absent view in that order is reported.
    missingId: {
      id = R.id.tvAnswerShow;
      TextView tvAnswerShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerShow == null) {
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

      id = R.id.tvHomeworkType;
      TextView tvHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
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

      // Reached only when every lookup succeeded. The unchecked cast requires the layout root to
      // be a CardView.
      return new ItemHeaderQuestionPreviewBinding((CardView) rootView, tvAnswerShow, tvEndTime,
          tvHomeworkStatus, tvHomeworkType, tvQuestionType, tvStartTime, tvTitle);
    }
    // Converts id to its full resource name so that the exception text points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
