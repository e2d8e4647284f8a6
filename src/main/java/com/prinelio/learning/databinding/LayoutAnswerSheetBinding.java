/*
 * Wraps the layout_answer_sheet layout, resolving four child views under a LinearLayout root: a
 * question card container, a shaped answer text and two text views. inflate creates the tree and
 * hands it to bind, which looks each child up by id. bind either returns a binding with every
 * field filled or throws, naming the first id it could not find.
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

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutAnswerSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionCard;

  @NonNull
  public final ShapeTextView tvAnswer;

  @NonNull
  public final TextView tvHasDo;

  @NonNull
  public final TextView tvNoDo;

  public LayoutAnswerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionCard, @NonNull ShapeTextView tvAnswer,
      @NonNull TextView tvHasDo, @NonNull TextView tvNoDo) {
    this.rootView = rootView;
    this.llQuestionCard = llQuestionCard;
    this.tvAnswer = tvAnswer;
    this.tvHasDo = tvHasDo;
    this.tvNoDo = tvNoDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the layout root for bind; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerSheetBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order llQuestionCard, tvAnswer, tvHasDo, tvNoDo, and id tracks the current
    // one, so if two are missing only the first is reported.
    missingId: {
      id = R.id.llQuestionCard;
      LinearLayout llQuestionCard = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionCard == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      ShapeTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvHasDo;
      TextView tvHasDo = ViewBindings.findChildViewById(rootView, id);
      if (tvHasDo == null) {
        break missingId;
      }

      id = R.id.tvNoDo;
      TextView tvNoDo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutAnswerSheetBinding((LinearLayout) rootView, llQuestionCard, tvAnswer,
          tvHasDo, tvNoDo);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
