/*
 * Holds typed references to the child views of the item_bbs_message layout, whose root is a
 * MaterialCardView. The inflate overloads build the view tree and pass its root to bind, which
 * looks up each child by id. bind builds the binding only when every child is found; otherwise it
 * throws a NullPointerException naming the first missing id. The public final fields are set once
 * in the constructor, and callers read the views through them.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.card.MaterialCardView;

import net.csdn.roundview.RoundImageView;

public final class ItemBbsMessageBinding implements ViewBinding {
  /**
   * rootView and cvRoot refer to the same object: bind casts the inflated root once and passes it
   * as both arguments.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final FrameLayout flReplied;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Typed as a plain View, so bind accepts any view class carrying the unReadDot id.
   */
  @NonNull
  public final View unReadDot;

  public ItemBbsMessageBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvRoot,
      @NonNull FrameLayout flReplied, @NonNull RoundImageView ivHead, @NonNull ImageView ivReply,
      @NonNull LinearLayout llTitle, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDel, @NonNull TextView tvReply, @NonNull TextView tvTitle,
      @NonNull TextView tvWay, @NonNull View unReadDot) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flReplied = flReplied;
    this.ivHead = ivHead;
    this.ivReply = ivReply;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDel = tvDel;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.tvWay = tvWay;
    this.unReadDot = unReadDot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the add happens below only when asked, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bbs_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsMessageBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view is not a MaterialCardView, before any child
    // lookup runs.
    MaterialCardView cvRoot = (MaterialCardView) rootView;

    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor call. Children are
    // checked in field order, so if both ivHead and tvDate are absent, the error names ivHead.
    missingId: {
      id = R.id.flReplied;
      FrameLayout flReplied = ViewBindings.findChildViewById(rootView, id);
      if (flReplied == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivReply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWay;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.unReadDot;
      View unReadDot = ViewBindings.findChildViewById(rootView, id);
      if (unReadDot == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned non-null views.
      return new ItemBbsMessageBinding((MaterialCardView) rootView, cvRoot, flReplied, ivHead,
          ivReply, llTitle, tvContent, tvDate, tvDel, tvReply, tvTitle, tvWay, unReadDot);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
