/*
 * Binds the footer_answer layout, a LinearLayout root holding two text views, tvMyChoice and
 * tvRightAnswer. inflate creates the tree and bind fetches both children by id, throwing an error
 * with the resource name of the first one that is absent.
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

public final class FooterAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMyChoice;

  @NonNull
  public final TextView tvRightAnswer;

  public FooterAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMyChoice,
      @NonNull TextView tvRightAnswer) {
    this.rootView = rootView;
    this.tvMyChoice = tvMyChoice;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done separately below, so the
    // inflater returns the inflated root rather than the parent, and that root is what bind
    // receives.
    View root = inflater.inflate(R.layout.footer_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both views are missing the error names tvMyChoice.
      id = R.id.tvMyChoice;
      TextView tvMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyChoice == null) {
        break missingId;
      }

      id = R.id.tvRightAnswer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type throws
      // ClassCastException after both lookups succeed.
      return new FooterAnswerBinding((LinearLayout) rootView, tvMyChoice, tvRightAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
