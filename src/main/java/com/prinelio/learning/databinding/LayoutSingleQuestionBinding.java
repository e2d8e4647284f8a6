/*
 * Binds the layout_single_question layout, whose RoundLinearLayout root carries an option
 * LinearLayout and a TextView. inflate turns the resource into a view tree and passes it to bind.
 * bind looks up llOption and then tvJoin, and returns a binding only when both are found;
 * otherwise it throws with the name of the first one missing. The root is exposed twice, as
 * rootView and as llSingleContent.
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

import net.csdn.roundview.RoundLinearLayout;

public final class LayoutSingleQuestionBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RoundLinearLayout llSingleContent;

  @NonNull
  public final TextView tvJoin;

  public LayoutSingleQuestionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout llOption, @NonNull RoundLinearLayout llSingleContent,
      @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.llOption = llOption;
    this.llSingleContent = llSingleContent;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters during inflation. Attaching happens
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_single_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleQuestionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.llOption;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. The cast throws
      // ClassCastException if rootView is not a RoundLinearLayout.
      RoundLinearLayout llSingleContent = (RoundLinearLayout) rootView;

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      return new LayoutSingleQuestionBinding((RoundLinearLayout) rootView, llOption,
          llSingleContent, tvJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
