/*
 * Holds the question index text, the HTML answer view and the file container of the
 * item_subjective_open_question layout, whose root must be a LinearLayout. The inflate overloads
 * create the tree and call bind. bind looks up the three children in the order tvQuestionIndex,
 * tvAnswer, llFile and stops at the first one that is absent.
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
import org.sufficientlysecure.htmltextview.HtmlTextView;

/** Binds R.layout.item_subjective_open_question. */
public final class ItemSubjectiveOpenQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final HtmlTextView tvAnswer;

  @NonNull
  public final LinearLayout llFile;

  private ItemSubjectiveOpenQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuestionIndex, @NonNull HtmlTextView tvAnswer, @NonNull LinearLayout llFile) {
    this.rootView = rootView;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvAnswer = tvAnswer;
    this.llFile = llFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectiveOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectiveOpenQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params during inflation and attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subjective_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectiveOpenQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of the block leaves id at
    // the first view not found. For example, with tvAnswer absent the message names tvAnswer, and
    // llFile is never searched.
    missingId: {
      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      HtmlTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.llFile;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      return new ItemSubjectiveOpenQuestionBinding((LinearLayout) rootView, tvQuestionIndex, tvAnswer, llFile);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
