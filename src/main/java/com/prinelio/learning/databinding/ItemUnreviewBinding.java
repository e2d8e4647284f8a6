/*
 * Holds typed references to the views of the item_unreview layout: a RoundRelativeLayout root, a
 * MaterialButton, an image, a circular head image, two LinearLayout rows and six TextViews.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * view to bind. Both paths end in bind, which finds every child by its resource ID and hands them
 * to the constructor. A binding that bind returns has every field set, because bind throws rather
 * than build one with a missing child. The fields are final, so one instance stays tied to one
 * view tree.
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
import com.google.android.material.button.MaterialButton;

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundRelativeLayout;

/**
 * Get instances from inflate or bind: the public constructor stores the views as given and does
 * not check that they come from the same tree.
 */
public final class ItemUnreviewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to this type, so binding a
   * view of another class fails with a ClassCastException.
   */
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final MaterialButton btnToReview;

  @NonNull
  public final AppCompatImageView imgAi;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llCommitDate;

  @NonNull
  public final LinearLayout llRedoCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRedoCount;

  @NonNull
  public final TextView tvRedoCountTitle;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitTimeTitle;

  public ItemUnreviewBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull MaterialButton btnToReview, @NonNull AppCompatImageView imgAi,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llCommitDate,
      @NonNull LinearLayout llRedoCount, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvRedoCount, @NonNull TextView tvRedoCountTitle,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitTimeTitle) {
    this.rootView = rootView;
    this.btnToReview = btnToReview;
    this.imgAi = imgAi;
    this.ivHead = ivHead;
    this.llCommitDate = llCommitDate;
    this.llRedoCount = llRedoCount;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRedoCount = tvRedoCount;
    this.tvRedoCountTitle = tvRedoCountTitle;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitTimeTitle = tvSubmitTimeTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so the parent only supplies layout params
    // and the inflater returns the layout root rather than the parent. Attaching is done
    // separately below, which keeps the argument to bind the root itself.
    View root = inflater.inflate(R.layout.item_unreview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. For example, if btnToReview is present but img_ai is absent, id is R.id.img_ai
    // when the block exits, and no later child is searched.
    missingId: {
      id = R.id.btnToReview;
      MaterialButton btnToReview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.llRedoCount;
      LinearLayout llRedoCount = ViewBindings.findChildViewById(rootView, id);
      if (llRedoCount == null) {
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

      id = R.id.tvRedoCount;
      TextView tvRedoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoCount == null) {
        break missingId;
      }

      id = R.id.tvRedoCountTitle;
      TextView tvRedoCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoCountTitle == null) {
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

      // Reached only when all eleven child lookups succeed. The cast requires the bound root to be
      // a RoundRelativeLayout.
      return new ItemUnreviewBinding((RoundRelativeLayout) rootView, btnToReview, imgAi, ivHead,
          llCommitDate, llRedoCount, tvName, tvNumber, tvRedoCount, tvRedoCountTitle, tvSubmitTime,
          tvSubmitTimeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message,
    // ending in id/tvName if tvName was the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
