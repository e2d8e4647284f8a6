/*
 * Holds typed references to the views of the act_review_v2 layout, including a finish button, a
 * RecyclerView inside a StateLayout field, and several text views. Instances come from inflate,
 * which inflates and then calls bind, or from bind on a root inflated elsewhere. bind resolves
 * each id in order, throws at the first that is absent, and casts the root to LinearLayout.
 * tvComment and tvReject are typed as AppCompatTextView, so the views under those ids must be of
 * that type or a subclass.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;

public final class ActReviewV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFinishReview;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Filled from the view with id rv, not from an id matching the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final TextView tvObjectiveQuestion;

  @NonNull
  public final AppCompatTextView tvReject;

  @NonNull
  public final AppCompatTextView tvStudentName;

  @NonNull
  public final TextView tvSubjectiveQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the views as given with no checks; only bind verifies they exist.
   */
  public ActReviewV2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnFinishReview, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvAll, @NonNull AppCompatTextView tvComment,
      @NonNull TextView tvObjectiveQuestion, @NonNull AppCompatTextView tvReject,
      @NonNull AppCompatTextView tvStudentName, @NonNull TextView tvSubjectiveQuestion,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnFinishReview = btnFinishReview;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvAll = tvAll;
    this.tvComment = tvComment;
    this.tvObjectiveQuestion = tvObjectiveQuestion;
    this.tvReject = tvReject;
    this.tvStudentName = tvStudentName;
    this.tvSubjectiveQuestion = tvSubjectiveQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given a container's layout params.
   */
  @NonNull
  public static ActReviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent true with a null parent throws a
    // NullPointerException there. The parent is still passed for layout params.
    View root = inflater.inflate(R.layout.act_review_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReviewV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks to the error path; all twelve must succeed for the return to run.
    missingId: {
      id = R.id.btnFinishReview;
      MaterialButton btnFinishReview = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishReview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvComment;
      // The generic lookup casts at this assignment, so a plain TextView under tvComment throws
      // ClassCastException rather than counting as absent; tvReject below behaves the same way.
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvObjectiveQuestion;
      TextView tvObjectiveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectiveQuestion == null) {
        break missingId;
      }

      id = R.id.tvReject;
      AppCompatTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      AppCompatTextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvSubjectiveQuestion;
      TextView tvSubjectiveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActReviewV2Binding((LinearLayout) rootView, btnFinishReview, ivBack, llTitle,
          recyclerView, stateLayout, tvAll, tvComment, tvObjectiveQuestion, tvReject,
          tvStudentName, tvSubjectiveQuestion, tvTitle);
    }
    // id still holds the lookup that failed. For example, if stateLayout is absent the message
    // names that id, and the lookups from tvAll onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
