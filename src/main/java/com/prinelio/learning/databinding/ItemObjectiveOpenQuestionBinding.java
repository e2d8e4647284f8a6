/*
 * A view binding for item_objective_open_question that holds the root ShapeLinearLayout and six
 * child views found by id. bind looks up each id in a fixed order inside a labeled block and
 * returns once all six are found. The first missing view breaks out of the block and is reported
 * by its resource name in a NullPointerException. inflate always inflates without attaching and
 * then adds the root itself when asked, so both inflate overloads end in bind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.nex3z.flowlayout.FlowLayout;

public final class ItemObjectiveOpenQuestionBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvGetScore;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYourAnswer;

  /**
   * bind passes in views it has already checked for null. The root is kept as rootView and
   * returned by getRoot.
   */
  public ItemObjectiveOpenQuestionBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvGetScore, @NonNull TextView tvQuestionIndex, @NonNull TextView tvScore,
      @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvGetScore = tvGetScore;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvScore = tvScore;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the same view that bind cast to ShapeLinearLayout; callers add this view to their
    // layout.
    return rootView;
  }

  @NonNull
  public static ItemObjectiveOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectiveOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards makes root the inflated
    // view, not the parent. A null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_objective_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectiveOpenQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break skips the return statement, so reaching the code after the block always means a
    // lookup failed.
    missingId: {
      id = R.id.flowLayout;
      // Searches only the descendants of rootView, so an id set on rootView itself would not be
      // found.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvGetScore;
      TextView tvGetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvYourAnswer;
      TextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeLinearLayout.
      return new ItemObjectiveOpenQuestionBinding((ShapeLinearLayout) rootView, flowLayout,
          tvCorrectAnswer, tvGetScore, tvQuestionIndex, tvScore, tvYourAnswer);
    }
    // getResourceName turns the numeric id into its package:type/name form; a missing tvScore, for
    // example, gives a name ending in id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
