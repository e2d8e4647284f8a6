/*
 * Holds typed references to the views of a post list item whose root is a RoundLinearLayout, found
 * by id once so callers need no repeated lookups. inflate builds the view tree and hands it to
 * bind. bind looks up twenty child views in a fixed order and either builds the holder or, at the
 * first absent id, throws a NullPointerException naming that id's resource. The object keeps no
 * state beyond its final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

public final class ItemPostBinding implements ViewBinding {
  /**
   * rootView and rll refer to the same object, because bind derives both from the one root view.
   */
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RoundLinearLayout rll;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvCollectAnim;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEssence;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final RoundTextView tvUserFlag;

  /**
   * Performs no checks; bind is the path that ensures each argument was actually found.
   */
  public ItemPostBinding(@NonNull RoundLinearLayout rootView, @NonNull AppCompatImageView ivCollect,
      @NonNull ShapeableImageView ivHead, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llUserInfo, @NonNull RoundLinearLayout rll,
      @NonNull RecyclerView rvPic, @NonNull TextView tvCollectAnim,
      @NonNull TextView tvCollectCount, @NonNull TextView tvCommentCount, @NonNull TextView tvDes,
      @NonNull TextView tvEssence, @NonNull TextView tvName, @NonNull TextView tvPostTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTop, @NonNull TextView tvTopic,
      @NonNull RoundTextView tvUserFlag) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.llUserInfo = llUserInfo;
    this.rll = rll;
    this.rvPic = rvPic;
    this.tvCollectAnim = tvCollectAnim;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvDes = tvDes;
    this.tvEssence = tvEssence;
    this.tvName = tvName;
    this.tvPostTime = tvPostTime;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvTopic = tvTopic;
    this.tvUserFlag = tvUserFlag;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the tree stays
    // detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure leaves the new view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every successful path returns from inside this labelled block; break leaves it only for a
    // missing view, with id still holding the last id tried. For example, if ivHead is absent, id
    // is R.id.ivHead when the block exits and the message names that resource.
    missingId: {
      id = R.id.ivCollect;
      // Each lookup is checked right away, so only one id is ever reported even if several views
      // are absent, and the order of these blocks decides which one.
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // rll is the root itself, not a child, so it needs no lookup; a root of any other type
      // throws ClassCastException here rather than the missing-view error.
      RoundLinearLayout rll = (RoundLinearLayout) rootView;

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvCollectAnim;
      TextView tvCollectAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAnim == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvEssence;
      TextView tvEssence = ViewBindings.findChildViewById(rootView, id);
      if (tvEssence == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvUserFlag;
      // The generic lookup returns whatever type the variable declares, so a view with this id but
      // a different class fails at this assignment with ClassCastException.
      RoundTextView tvUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFlag == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbours share the
      // TextView type, so a swap would still compile and bind the wrong view.
      return new ItemPostBinding((RoundLinearLayout) rootView, ivCollect, ivHead, ivMore,
          llCollect, llComment, llContent, llTitle, llUserInfo, rll, rvPic,
          tvCollectAnim, tvCollectCount, tvCommentCount, tvDes, tvEssence, tvName, tvPostTime,
          tvTitle, tvTop, tvTopic, tvUserFlag);
    }
    // getResourceName returns the package:type/entry form of the id, so the message states exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
