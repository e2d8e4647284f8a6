/*
 * Holds typed references to the views of the item_post_comment layout: avatar, teacher-answer
 * icon, comment block, reply list and texts, under a RelativeLayout root. inflate creates the
 * layout without attaching it, adds it to the parent if asked, and hands it to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when every child is
 * found. Otherwise it turns the first missing id into a resource name and reports it in a
 * NullPointerException.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivTeacherAnswer;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final LinearLayout llAllReply;

  @NonNull
  public final LinearLayout llChildComment;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final AppCompatTextView tvAllReply;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostTime;

  /**
   * Takes the views already found by bind and does no checks of its own.
   */
  public ItemPostCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivTeacherAnswer,
      @NonNull ConstraintLayout layoutComment, @NonNull LinearLayout llAllReply,
      @NonNull LinearLayout llChildComment, @NonNull RecyclerView rvReply,
      @NonNull AppCompatTextView tvAllReply, @NonNull HtmlTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvPostTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTeacherAnswer = ivTeacherAnswer;
    this.layoutComment = layoutComment;
    this.llAllReply = llAllReply;
    this.llChildComment = llChildComment;
    this.rvReply = rvReply;
    this.tvAllReply = tvAllReply;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPostTime = tvPostTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout attributes have no parent to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means bind always receives the inflated root
    // rather than the parent; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Any break jumps out of this labelled block, past the return, to the error path below.
    missingId: {
      id = R.id.ivHead;
      // findChildViewById searches only the descendants of rootView, so the root itself is never
      // matched.
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTeacherAnswer;
      ImageView ivTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.llAllReply;
      LinearLayout llAllReply = ViewBindings.findChildViewById(rootView, id);
      if (llAllReply == null) {
        break missingId;
      }

      id = R.id.llChildComment;
      LinearLayout llChildComment = ViewBindings.findChildViewById(rootView, id);
      if (llChildComment == null) {
        break missingId;
      }

      id = R.id.rvReply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tvAllReply;
      AppCompatTextView tvAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReply == null) {
        break missingId;
      }

      id = R.id.tvContent;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new ItemPostCommentBinding((RelativeLayout) rootView, ivHead, ivTeacherAnswer,
          layoutComment, llAllReply, llChildComment, rvReply, tvAllReply, tvContent, tvName,
          tvPostTime);
    }
    // getResourceName gives the full package:type/name form of the id that was not found, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
