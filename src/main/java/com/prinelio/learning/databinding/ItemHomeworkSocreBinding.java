/*
 * Binds the three text views of the homework score row, whose root view is a RoundLinearLayout.
 * The inflate overloads inflate the layout without attaching it, add it to the parent only when
 * asked, and then call bind. bind resolves the children by id in order and throws
 * NullPointerException naming the first id it cannot find.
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

import net.csdn.roundview.RoundLinearLayout;

public final class ItemHomeworkSocreBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final TextView highestScore;

  @NonNull
  public final TextView homeworkType;

  @NonNull
  public final TextView questionType;

  public ItemHomeworkSocreBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView highestScore, @NonNull TextView homeworkType,
      @NonNull TextView questionType) {
    this.rootView = rootView;
    this.highestScore = highestScore;
    this.homeworkType = homeworkType;
    this.questionType = questionType;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkSocreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkSocreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the row root that bind
    // expects. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_homework_socre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkSocreBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tvHighestScore, tvHomeworkType, tvQuestionType. The first one missing is the
    // id reported in the exception.
    missingId: {
      id = R.id.tvHighestScore;
      TextView highestScore = ViewBindings.findChildViewById(rootView, id);
      if (highestScore == null) {
        break missingId;
      }

      id = R.id.tvHomeworkType;
      TextView homeworkType = ViewBindings.findChildViewById(rootView, id);
      if (homeworkType == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RoundLinearLayout; a different root throws
      // ClassCastException.
      return new ItemHomeworkSocreBinding((RoundLinearLayout) rootView, highestScore, homeworkType,
          questionType);
    }
    // Converts the last id tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
