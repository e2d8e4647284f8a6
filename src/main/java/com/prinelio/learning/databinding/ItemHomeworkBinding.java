/*
 * Binds the item_homework layout, whose FrameLayout root holds four ShapeButtons, a status
 * AppCompatImageView, two LinearLayouts and four TextViews, into final fields for direct access.
 * Both inflate overloads inflate the layout and return bind on its root. bind looks up all eleven
 * children in a fixed order, breaks out on the first null, and then throws with that child's
 * resource name instead of building a partial binding. A returned instance therefore has every
 * field non-null, and it keeps no state beyond these references.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeButton;

public final class ItemHomeworkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view with layout ID btnDoAgain; each field maps from the constructor parameter in
   * the same position, e.g. buttonLayout from llBtn and highestScoreText from tvHighestScore.
   */
  @NonNull
  public final ShapeButton doAgainButton;

  @NonNull
  public final ShapeButton expireButton;

  @NonNull
  public final ShapeButton reportButton;

  @NonNull
  public final ShapeButton toAnswerButton;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView highestScoreText;

  @NonNull
  public final TextView questionTypeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the twelve references as given without checks; bind is the path that guarantees they
   * are non-null.
   */
  public ItemHomeworkBinding(@NonNull FrameLayout rootView, @NonNull ShapeButton btnDoAgain,
      @NonNull ShapeButton btnExpire, @NonNull ShapeButton btnReport,
      @NonNull ShapeButton btnToAnswer, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llTitle, @NonNull TextView tvHighestScore,
      @NonNull TextView tvQuestionType, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.doAgainButton = btnDoAgain;
    this.expireButton = btnExpire;
    this.reportButton = btnReport;
    this.toAnswerButton = btnToAnswer;
    this.statusIcon = ivStatus;
    this.buttonLayout = llBtn;
    this.titleLayout = llTitle;
    this.highestScoreText = tvHighestScore;
    this.questionTypeText = tvQuestionType;
    this.timeText = tvTime;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached binding whose root the caller
    // may add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true the root is added by
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from btnDoAgain to tvTitle; id is updated before each so it
    // names the failing view on break.
    missingId: {
      id = R.id.btnDoAgain;
      ShapeButton btnDoAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDoAgain == null) {
        break missingId;
      }

      id = R.id.btnExpire;
      ShapeButton btnExpire = ViewBindings.findChildViewById(rootView, id);
      if (btnExpire == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ShapeButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnToAnswer;
      ShapeButton btnToAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnToAnswer == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvHighestScore;
      TextView tvHighestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemHomeworkBinding((FrameLayout) rootView, btnDoAgain, btnExpire, btnReport,
          btnToAnswer, ivStatus, llBtn, llTitle, tvHighestScore, tvQuestionType, tvTime, tvTitle);
    }
    // Example: if btnDoAgain through llTitle are found but tvHighestScore is not, id is
    // R.id.tvHighestScore and the message ends with its package:id/tvHighestScore name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
