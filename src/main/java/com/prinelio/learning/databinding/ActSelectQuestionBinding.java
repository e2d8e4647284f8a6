/*
 * Gives typed access to the act_select_question layout: back, right and knowledge icons, a
 * knowledge panel, a StateLayout, a DslTabLayout, several text views and a ViewPager2. The inflate
 * overloads create the tree and pass it to bind. bind looks up twelve children in a set order and
 * constructs the binding only if every one is present. The root LinearLayout is returned by
 * getRoot and is the view a host installs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

/** The ViewBinding for R.layout.act_select_question. */
public final class ActSelectQuestionBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatImageView knowledgeIcon;

  @NonNull public final AppCompatImageView backIcon;

  @NonNull public final AppCompatImageView rightIcon;

  @NonNull public final ConstraintLayout knowledgeLayout;

  @NonNull public final StateLayout stateLayout;

  @NonNull public final DslTabLayout tabLayout;

  @NonNull public final AppCompatTextView knowledgeText;

  @NonNull public final AppCompatTextView knowledgePointText;

  @NonNull public final AppCompatTextView nextStepText;

  @NonNull public final TextView questionCountText;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final ViewPager2 pager;

  /**
   * Each argument maps to a renamed field: icKnowledge becomes knowledgeIcon, tab becomes
   * tabLayout, vp becomes pager, and so on. The constructor does no checks, so calling it directly
   * with nulls breaks the NonNull contract that bind otherwise guarantees.
   */
  public ActSelectQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icKnowledge, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRight, @NonNull ConstraintLayout layoutKnowledge,
      @NonNull StateLayout stateLayout, @NonNull DslTabLayout tab,
      @NonNull AppCompatTextView tvKnowledge, @NonNull AppCompatTextView tvKnowledgePoint,
      @NonNull AppCompatTextView tvNextStep, @NonNull TextView tvQuestionCount,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.knowledgeIcon = icKnowledge;
    this.backIcon = ivBack;
    this.rightIcon = ivRight;
    this.knowledgeLayout = layoutKnowledge;
    this.stateLayout = stateLayout;
    this.tabLayout = tab;
    this.knowledgeText = tvKnowledge;
    this.knowledgePointText = tvKnowledgePoint;
    this.nextStepText = tvNextStep;
    this.questionCountText = tvQuestionCount;
    this.titleText = tvTitle;
    this.pager = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand only if attachToParent is true. This
    // way a null parent with false works, while a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.act_select_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block collects all twelve views. Any null lookup jumps past the constructor
    // call to the throw below, with id naming the missing view. For example, a missing tvNextStep
    // is the ninth check: the eight earlier views were found, and tvQuestionCount, tvTitle and vp
    // are not examined.
    missingId: {
      id = R.id.icKnowledge;
      AppCompatImageView icKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (icKnowledge == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layoutKnowledge;
      ConstraintLayout layoutKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledge == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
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

      id = R.id.tvNextStep;
      AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      // findChildViewById is generic, so the declared type is an unchecked cast. tvQuestionCount
      // is a plain TextView while its neighbours are AppCompatTextView, and if the layout's view
      // does not fit the declared type, a ClassCastException is thrown at the assignment.
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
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

      // Reached only when all twelve lookups succeeded. The root itself is cast to LinearLayout
      // and throws ClassCastException if the layout's top view is another type.
      return new ActSelectQuestionBinding((LinearLayout) rootView, icKnowledge, ivBack, ivRight,
          layoutKnowledge, stateLayout, tab, tvKnowledge, tvKnowledgePoint, tvNextStep,
          tvQuestionCount, tvTitle, vp);
    }
    // Reached only by a break, so id always holds a real layout ID here. The message is the fixed
    // prefix followed by that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
