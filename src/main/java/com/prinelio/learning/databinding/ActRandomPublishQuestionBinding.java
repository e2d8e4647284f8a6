/*
 * Binds the act_random_publish_question layout by resolving eleven required children. These are
 * three icons, a knowledge container, an inner LinearLayout, a state layout, three AppCompat
 * labels, a plain TextView count label and an AppCompat title. inflate creates the tree detached
 * and passes it to bind, which checks each ID in turn. bind either constructs the binding or
 * throws, naming the first absent ID. Public field names are rewritten from the IDs: for example,
 * icKnowledge becomes knowledgeIcon and ll becomes contentLayout. Code using this class refers to
 * those descriptive names while the layout keeps the short IDs.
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

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

public final class ActRandomPublishQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView knowledgeIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ConstraintLayout knowledgeLayout;

  /**
   * Found as R.id.ll. It is a separate view from rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView knowledgeLabel;

  @NonNull
  public final AppCompatTextView knowledgePointLabel;

  @NonNull
  public final AppCompatTextView nextStepLabel;

  /**
   * Declared as a plain TextView rather than AppCompatTextView, matching the lookup type in bind.
   * Changing one requires changing the other.
   */
  @NonNull
  public final TextView questionCountLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * Parameters keep the layout's ID names and map by position to the renamed fields, so the
   * argument order in bind must match this signature.
   */
  public ActRandomPublishQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icKnowledge, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRight, @NonNull ConstraintLayout layoutKnowledge,
      @NonNull LinearLayout ll, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvKnowledge, @NonNull AppCompatTextView tvKnowledgePoint,
      @NonNull AppCompatTextView tvNextStep, @NonNull TextView tvQuestionCount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.knowledgeIcon = icKnowledge;
    this.backIcon = ivBack;
    this.rightIcon = ivRight;
    this.knowledgeLayout = layoutKnowledge;
    this.contentLayout = ll;
    this.stateLayout = stateLayout;
    this.knowledgeLabel = tvKnowledge;
    this.knowledgePointLabel = tvKnowledgePoint;
    this.nextStepLabel = tvNextStep;
    this.questionCountLabel = tvQuestionCount;
    this.titleLabel = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRandomPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRandomPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflation as the other bindings. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.act_random_publish_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRandomPublishQuestionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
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

      // Because findChildViewById searches only below rootView, this short ID cannot resolve to
      // the root LinearLayout itself.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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
      // Any TextView subclass at this ID satisfies the lookup, so the layout may also use
      // AppCompatTextView here.
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven children have resolved. Arguments follow the constructor's order, and rootView
      // is cast to LinearLayout.
      return new ActRandomPublishQuestionBinding((LinearLayout) rootView, icKnowledge, ivBack,
          ivRight, layoutKnowledge, ll, stateLayout, tvKnowledge, tvKnowledgePoint, tvNextStep,
          tvQuestionCount, tvTitle);
    }
    // Example: a layout missing both tvNextStep and tvTitle reports tvNextStep, because it is
    // checked first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
