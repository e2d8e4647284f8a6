/*
 * Holds typed references to the views of the act_review layout, so callers reach them without
 * repeated id lookups. Callers get an instance from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or they call bind directly on a root that is already
 * inflated. bind resolves each child id in a fixed order, stops at the first one it cannot find
 * and throws, so a returned instance has every field set. The root itself must be a LinearLayout,
 * because bind casts it to one.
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

public final class ActReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFinishReview;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Filled from the view whose layout id is rv, so the field name and the id differ.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvObjectiveQuestion;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final AppCompatTextView tvStudentName;

  @NonNull
  public final TextView tvSubjectiveQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that
   * confirms each view exists before calling this.
   */
  public ActReviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFinishReview,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView tvAll, @NonNull TextView tvComment, @NonNull TextView tvObjectiveQuestion,
      @NonNull TextView tvReject, @NonNull AppCompatTextView tvStudentName,
      @NonNull TextView tvSubjectiveQuestion, @NonNull AppCompatTextView tvTitle) {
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
   * Passes a null parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false here and is done by addView afterwards, so attachToParent true
    // with a null parent fails at addView with a NullPointerException. The parent is still passed
    // so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.act_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a run in
    // which all twelve lookups succeed reaches the return.
    missingId: {
      id = R.id.btnFinishReview;
      // findChildViewById is generic, so if the view under this id is not a MaterialButton the
      // assignment throws ClassCastException instead of taking the missing-view path.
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
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvObjectiveQuestion;
      TextView tvObjectiveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectiveQuestion == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException when the root is not a LinearLayout, and it does so
      // only after all lookups have passed.
      return new ActReviewBinding((LinearLayout) rootView, btnFinishReview, ivBack, llTitle,
          recyclerView, stateLayout, tvAll, tvComment, tvObjectiveQuestion, tvReject,
          tvStudentName, tvSubjectiveQuestion, tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // tvReject is absent, the message names that id in the package:type/entry form of
    // getResourceName, and the later lookups for tvStudentName onward are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
