/*
 * Wraps an inflated item for an exam still awaiting review, exposing its review button, image,
 * avatar, commit-date row and text views as typed fields. inflate builds the view tree and
 * delegates to bind. bind requires all eight children to exist under the root and the root to be a
 * RoundRelativeLayout before it creates the holder. Callers then read the fields directly and
 * never search the tree themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;

/**
 * A view binding class for the layout {@code R.layout.item_exam_unreview}.
 */
public final class ItemExamUnreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the reviewed item's binding, no second field aliases this view.
   */
  @NonNull
  public final RoundRelativeLayout root;

  @NonNull
  public final RoundTextView btnToReview;

  @NonNull
  public final AppCompatImageView imgAi;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llCommitDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitTimeTitle;

  public ItemExamUnreviewBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView btnToReview, @NonNull AppCompatImageView imgAi,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llCommitDate,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvSubmitTime,
      @NonNull TextView tvSubmitTimeTitle) {
    this.root = rootView;
    this.btnToReview = btnToReview;
    this.imgAi = imgAi;
    this.ivHead = ivHead;
    this.llCommitDate = llCommitDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitTimeTitle = tvSubmitTimeTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return root;
  }

  /**
   * Convenience overload that inflates with a null parent and no attachment.
   */
  @NonNull
  public static ItemExamUnreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ItemExamUnreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, so a parent of
    // any type still yields a bindable view.
    View root = inflater.inflate(R.layout.item_exam_unreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamUnreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so if several children are absent, only the first one checked
    // (starting with btnToReview) is named.
    missingId: {
      id = R.id.btnToReview;
      RoundTextView btnToReview = ViewBindings.findChildViewById(rootView, id);
      if (btnToReview == null) {
        break missingId;
      }

      id = R.id.img_ai;
      AppCompatImageView imgAi = ViewBindings.findChildViewById(rootView, id);
      if (imgAi == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llCommitDate;
      LinearLayout llCommitDate = ViewBindings.findChildViewById(rootView, id);
      if (llCommitDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitTimeTitle;
      TextView tvSubmitTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTimeTitle == null) {
        break missingId;
      }

      // The root is cast here only after every child is found, so a wrongly typed root fails with
      // ClassCastException rather than the missing-view error.
      return new ItemExamUnreviewBinding((RoundRelativeLayout) rootView, btnToReview, imgAi, ivHead,
          llCommitDate, tvName, tvNumber, tvSubmitTime, tvSubmitTimeTitle);
    }
    // For example, a layout without llCommitDate throws NullPointerException with the message
    // ending in id/llCommitDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
