/*
 * Binds the act_questionnaire layout: an app bar, previous and next buttons, an answer-sheet icon
 * and label, a question-sheet container, a back icon, a title and a pager. inflate builds the tree
 * detached. bind resolves nine children in declaration order and returns a binding only when every
 * one is found. Field names follow the IDs except appBarLayout and viewPager, which come from
 * barLayout and vp. Callers reach the views through the final fields, and getRoot returns the top
 * LinearLayout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinelio.learning.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.barLayout, so the field name differs from the ID.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final AppCompatImageView ivAnswerSheet;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Despite the ll prefix, this is a ConstraintLayout. The lookup is typed that way, so the layout
   * must use that class at this ID.
   */
  @NonNull
  public final ConstraintLayout llQuestionSheet;

  @NonNull
  public final AppCompatTextView tvAnswerSheet;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public ActQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnPrevious, @NonNull AppCompatImageView ivAnswerSheet,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout llQuestionSheet,
      @NonNull AppCompatTextView tvAnswerSheet, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appBarLayout = barLayout;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.llQuestionSheet = llQuestionSheet;
    this.tvAnswerSheet = tvAnswerSheet;
    this.tvTitle = tvTitle;
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The result's root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only contributes layout params. Attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuestionnaireBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which ID appears in the error when several are missing: barLayout
      // is checked first and vp last.
      id = R.id.barLayout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.ivAnswerSheet;
      AppCompatImageView ivAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llQuestionSheet;
      ConstraintLayout llQuestionSheet = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionSheet == null) {
        break missingId;
      }

      id = R.id.tvAnswerSheet;
      AppCompatTextView tvAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSheet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must itself be a LinearLayout, or the
      // cast throws.
      return new ActQuestionnaireBinding((LinearLayout) rootView, barLayout, btnNext, btnPrevious,
          ivAnswerSheet, ivBack, llQuestionSheet, tvAnswerSheet, tvTitle, vp);
    }
    // id still holds the last ID tried, which is the one that returned null, so getResourceName
    // yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
