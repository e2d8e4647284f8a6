/*
 * Binds the layout_reply_course view tree into final fields: a ConstraintLayout root, also exposed
 * as clReply, and ten child views found by id. Fields, constructor and lookup order match
 * LayoutReplyBinding; only the inflated layout resource differs. inflate creates the views
 * unattached, optionally adds them to parent, then calls bind. bind either builds the binding or
 * throws NullPointerException naming the first id not found.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * A view binding for the layout 'layout_reply_course.xml' resource.
 */
public final class LayoutReplyCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the root view itself, taken by cast in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ShapeableImageView ivHead2;

  @NonNull
  public final ImageView ivTeacherAnswer;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final ShapeTextView tvLabel2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvReplay;

  /**
   * Assigns without any checks; bind calls it only once every lookup has succeeded.
   */
  public LayoutReplyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReply, @NonNull ShapeableImageView ivHead,
      @NonNull ShapeableImageView ivHead2, @NonNull ImageView ivTeacherAnswer,
      @NonNull HtmlTextView tvContent, @NonNull ShapeTextView tvLabel,
      @NonNull ShapeTextView tvLabel2, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvPostTime, @NonNull TextView tvReplay) {
    this.root = rootView;
    this.clReply = clReply;
    this.ivHead = ivHead;
    this.ivHead2 = ivHead2;
    this.ivTeacherAnswer = ivTeacherAnswer;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPostTime = tvPostTime;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutReplyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutReplyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own
    // ConstraintLayout for bind. The optional parent still shapes the layout params, and addView
    // below needs a non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.layout_reply_course, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutReplyCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast supplies clReply before any lookup, so a non-ConstraintLayout root fails
      // with ClassCastException rather than with the missing-id message.
      ConstraintLayout clReply = (ConstraintLayout) rootView;

      // id is reassigned before every search, so after a break it holds the one that failed. Since
      // tvLabel2 is checked before tvPostTime, a tree missing both reports tvLabel2 and never
      // searches for tvPostTime.
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      ShapeableImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivTeacherAnswer;
      ImageView ivTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      ShapeTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both casts yield the same object as
      // clReply.
      return new LayoutReplyCourseBinding((ConstraintLayout) rootView, clReply, ivHead, ivHead2,
          ivTeacherAnswer, tvContent, tvLabel, tvLabel2, tvName, tvName2, tvPostTime, tvReplay);
    }
    // Only a break reaches this point. The message is built from the resource name of the stored
    // id, not from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
