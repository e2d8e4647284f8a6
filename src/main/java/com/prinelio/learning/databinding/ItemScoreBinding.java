/*
 * Holds typed references to the views of the item_score layout. bind finds each required child by
 * id and treats the root LinearLayout itself as llScoreRoot, so rootView and llScoreRoot are one
 * object. inflate creates the layout, adds it to a parent if asked, then binds it. A missing child
 * makes bind throw with the name of the first absent id.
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

public final class ItemScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llObjectiveScore;

  /**
   * bind sets this to the root itself, not to a separate child view.
   */
  @NonNull
  public final LinearLayout llScoreRoot;

  @NonNull
  public final LinearLayout llSubjectiveScore;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvObjectiveQuestionScore;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvSubjectiveQuestionScore;

  /**
   * Stores what it is given. Only bind guarantees that llScoreRoot and rootView are the same view
   * and that none of the views is null.
   */
  public ItemScoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llObjectiveScore,
      @NonNull LinearLayout llScoreRoot, @NonNull LinearLayout llSubjectiveScore,
      @NonNull TextView tvAllScore, @NonNull TextView tvEqual,
      @NonNull TextView tvObjectiveQuestionScore, @NonNull TextView tvPlus,
      @NonNull TextView tvSubjectiveQuestionScore) {
    this.rootView = rootView;
    this.llObjectiveScore = llObjectiveScore;
    this.llScoreRoot = llScoreRoot;
    this.llSubjectiveScore = llSubjectiveScore;
    this.tvAllScore = tvAllScore;
    this.tvEqual = tvEqual;
    this.tvObjectiveQuestionScore = tvObjectiveQuestionScore;
    this.tvPlus = tvPlus;
    this.tvSubjectiveQuestionScore = tvSubjectiveQuestionScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The inflater is told not to attach, so the flag below
    // decides.
    View root = inflater.inflate(R.layout.item_score, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The one-argument overload never gets here because it passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits to the throw below with id set to the missing view. Returning from inside the
    // block is the only other way out.
    missingId: {
      id = R.id.llObjectiveScore;
      LinearLayout llObjectiveScore = ViewBindings.findChildViewById(rootView, id);
      if (llObjectiveScore == null) {
        break missingId;
      }

      // The root is cast after llObjectiveScore is found but before the other lookups. For
      // example, if llObjectiveScore is missing, the error is a NullPointerException naming it,
      // whatever the root's type. If it is present but the root is not a LinearLayout,
      // ClassCastException comes first.
      LinearLayout llScoreRoot = (LinearLayout) rootView;

      id = R.id.llSubjectiveScore;
      LinearLayout llSubjectiveScore = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectiveScore == null) {
        break missingId;
      }

      id = R.id.tvAllScore;
      TextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tvEqual;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tvObjectiveQuestionScore;
      TextView tvObjectiveQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectiveQuestionScore == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvSubjectiveQuestionScore;
      TextView tvSubjectiveQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveQuestionScore == null) {
        break missingId;
      }

      // The first and third arguments are the same root object.
      return new ItemScoreBinding((LinearLayout) rootView, llObjectiveScore, llScoreRoot,
          llSubjectiveScore, tvAllScore, tvEqual, tvObjectiveQuestionScore, tvPlus,
          tvSubjectiveQuestionScore);
    }
    // Resolves the recorded id to its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
