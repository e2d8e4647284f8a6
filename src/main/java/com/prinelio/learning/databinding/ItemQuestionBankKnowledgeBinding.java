/*
 * Holds typed references into item_question_bank_knowledge: a ConstraintLayout root with two image
 * views and two text views. The inflate overloads create the tree and pass it to bind. bind looks
 * up icKnowledge, ivRight, tvKnowledge and tvKnowledgePoint in that order and throws on the first
 * id that is not found. The constructor just stores what it is given, so it can also be called
 * with views obtained elsewhere.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemQuestionBankKnowledgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icKnowledge;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvKnowledge;

  @NonNull
  public final AppCompatTextView tvKnowledgePoint;

  public ItemQuestionBankKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icKnowledge, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvKnowledge, @NonNull AppCompatTextView tvKnowledgePoint) {
    this.rootView = rootView;
    this.icKnowledge = icKnowledge;
    this.ivRight = ivRight;
    this.tvKnowledge = tvKnowledge;
    this.tvKnowledgePoint = tvKnowledgePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_bank_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankKnowledgeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break jumps straight to the error path below, and because id was set before each search,
    // the message reports exactly the failed lookup. For example, if only tvKnowledge is missing,
    // icKnowledge and ivRight resolve, the third search returns null, and the exception names
    // tvKnowledge.
    missingId: {
      id = R.id.icKnowledge;
      AppCompatImageView icKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (icKnowledge == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvKnowledge;
      AppCompatTextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.tvKnowledgePoint;
      AppCompatTextView tvKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgePoint == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemQuestionBankKnowledgeBinding((ConstraintLayout) rootView, icKnowledge, ivRight,
          tvKnowledge, tvKnowledgePoint);
    }
    // Runs only after a break, while id still holds the id whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
