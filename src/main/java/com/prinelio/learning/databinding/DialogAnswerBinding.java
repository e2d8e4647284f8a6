/*
 * Wraps the answer dialog's layout, rooted at a ShapeLinearLayout, in an object that exposes each
 * required child view as a final field. The inflate overloads inflate the layout resource and, on
 * request, add it to a parent, then delegate to bind. bind resolves the children one by one in
 * declaration order and fails fast on the first absent one. Nothing here reacts to data; the
 * fields only give callers direct access to the views.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.LimitLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogAnswerBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final LimitLayout limitLayout;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMyChoice;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Assigns the references as given, with no checks; bind performs the null checks before calling
   * this.
   */
  public DialogAnswerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LimitLayout limitLayout, @NonNull RecyclerView rvOptions,
      @NonNull AppCompatTextView tvClose, @NonNull TextView tvContent,
      @NonNull TextView tvCountdown, @NonNull TextView tvMyChoice, @NonNull TextView tvRightAnswer,
      @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.limitLayout = limitLayout;
    this.rvOptions = rvOptions;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.tvMyChoice = tvMyChoice;
    this.tvRightAnswer = tvRightAnswer;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is passed, which keeps the inflated root as the returned
    // view while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_answer, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the failed lookup, so the code after the
    // block reports exactly that view.
    missingId: {
      id = R.id.limitLayout;
      // The lookup searches below rootView, so each view may be nested at any depth but cannot be
      // the root itself.
      LimitLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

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

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must actually be a ShapeLinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new DialogAnswerBinding((ShapeLinearLayout) rootView, limitLayout, rvOptions, tvClose,
          tvContent, tvCountdown, tvMyChoice, tvRightAnswer, tvSubmit, tvTag);
    }
    // The id is converted to its full resource name for the message, so a missing tvSubmit is
    // reported as an id/tvSubmit entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
