/*
 * Holds typed references to the views of the item_score_subjective layout. inflate creates the
 * layout, and bind finds six required children by id, then builds the binding with the root cast
 * to ShapeLinearLayout. bind throws on the first missing child, naming its id.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemScoreSubjectiveBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Typed as ShapeTextView, so a plain TextView with this id in the layout makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvAnswer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuestionScore;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvTeacherRating;

  @NonNull
  public final TextView tvTeacherScore;

  /**
   * Stores the views without checks. bind has already rejected nulls before it calls this.
   */
  public ItemScoreSubjectiveBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvAnswer, @NonNull TextView tvContent,
      @NonNull TextView tvQuestionScore, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvTeacherRating, @NonNull TextView tvTeacherScore) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvContent = tvContent;
    this.tvQuestionScore = tvQuestionScore;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTeacherRating = tvTeacherRating;
    this.tvTeacherScore = tvTeacherScore;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. Attaching is left to the flag.
    View root = inflater.inflate(R.layout.item_score_subjective, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreSubjectiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On any break, control skips the return and reaches the throw, with id holding the view that
    // was not found.
    missingId: {
      id = R.id.tvAnswer;
      ShapeTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionScore;
      TextView tvQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvTeacherRating;
      TextView tvTeacherRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherRating == null) {
        break missingId;
      }

      id = R.id.tvTeacherScore;
      TextView tvTeacherScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherScore == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ItemScoreSubjectiveBinding((ShapeLinearLayout) rootView, tvAnswer, tvContent,
          tvQuestionScore, tvQuestionTitle, tvTeacherRating, tvTeacherScore);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order. Later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
