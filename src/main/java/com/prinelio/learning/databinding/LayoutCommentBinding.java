/*
 * Wraps layout_comment, whose ConstraintLayout root holds six children: a ShapeableImageView, a
 * plain ImageView, an HtmlTextView, a ShapeTextView and two TextViews. inflate builds the tree and
 * passes it to bind, which resolves each child by id in field order. bind either returns a binding
 * with all six or throws a NullPointerException naming the first id not found. No state is kept
 * beyond the final view references.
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

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivTeacherAnswer;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostTime;

  public LayoutCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivTeacherAnswer,
      @NonNull HtmlTextView tvContent, @NonNull ShapeTextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvPostTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTeacherAnswer = ivTeacherAnswer;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPostTime = tvPostTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate yields the comment root itself, which bind needs. When
    // attachToParent is true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each of the six lookups, so after a break it holds the failing
    // one. For example, if ivHead is present but ivTeacherAnswer is not, the message names
    // ivTeacherAnswer and the remaining four are never searched.
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is some
      // other view type.
      return new LayoutCommentBinding((ConstraintLayout) rootView, ivHead, ivTeacherAnswer,
          tvContent, tvLabel, tvName, tvPostTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
