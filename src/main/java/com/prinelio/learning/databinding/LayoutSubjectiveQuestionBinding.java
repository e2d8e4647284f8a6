/*
 * Binds the layout_subjective_question layout: a RoundLinearLayout root holding a
 * RecyclerViewAtViewPager2 and a TextView. inflate builds the tree and hands it to bind, which can
 * also wrap a tree inflated elsewhere. bind checks rv before tvJoin, so when both are absent the
 * exception names rv. A binding is returned only when every field is non-null.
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
import com.prinelio.learning.ui.widget.RecyclerViewAtViewPager2;

import net.csdn.roundview.RoundLinearLayout;

public final class LayoutSubjectiveQuestionBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RoundLinearLayout llSingleContent;

  @NonNull
  public final RecyclerViewAtViewPager2 rv;

  @NonNull
  public final TextView tvJoin;

  public LayoutSubjectiveQuestionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout llSingleContent, @NonNull RecyclerViewAtViewPager2 rv,
      @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.llSingleContent = llSingleContent;
    this.rv = rv;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment apart. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_subjective_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectiveQuestionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      RoundLinearLayout llSingleContent = (RoundLinearLayout) rootView;

      id = R.id.rv;
      RecyclerViewAtViewPager2 rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      return new LayoutSubjectiveQuestionBinding((RoundLinearLayout) rootView, llSingleContent, rv,
          tvJoin);
    }
    // id still holds whichever lookup failed, rv or tvJoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
