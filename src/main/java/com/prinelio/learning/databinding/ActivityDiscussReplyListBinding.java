/*
 * Binds a reply list layout: a header block with an avatar image, name, post time, text and
 * comment count, a comment button, a "no more" area, and a RecyclerView inside a
 * PageRefreshLayout, all under a LinearLayout root. Every inflate path ends in bind, which
 * resolves nine children by id in a fixed order and throws on the first one it cannot find. A
 * binding is returned only when all nine are present and the root is a LinearLayout. The class
 * stores nothing besides these final view references, so it can be rebuilt with bind on the same
 * root at any time.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityDiscussReplyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final LinearLayout noMoreLayout;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final PageRefreshLayout stateLayout;

  /**
   * Typed as ShapeTextView rather than plain TextView, so the layout must declare that exact
   * widget under tvComment or the lookup's inferred type will not match.
   */
  @NonNull
  public final ShapeTextView commentButton;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final TextView text;

  public ActivityDiscussReplyListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView headImage, @NonNull LinearLayout noMoreLayout,
      @NonNull RecyclerView replyList, @NonNull PageRefreshLayout stateLayout,
      @NonNull ShapeTextView commentButton, @NonNull TextView commentCount, @NonNull TextView name,
      @NonNull TextView postTime, @NonNull TextView text) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.noMoreLayout = noMoreLayout;
    this.replyList = replyList;
    this.stateLayout = stateLayout;
    this.commentButton = commentButton;
    this.commentCount = commentCount;
    this.name = name;
    this.postTime = postTime;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscussReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply parent-specific layout params without
    // adding the view; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_discuss_reply_list, parent, false);
    // When attachToParent is true a null parent throws at addView; the one-argument inflate always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussReplyListBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked ivHead, llNoMore, rvReply, stateLayout, tvComment, tvCommentCount,
    // tvName, tvPostTime, tvText. Example: if tvName and tvText are absent, the first six succeed,
    // tvName breaks the block, and the exception names tvName only.
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.llNoMore;
      LinearLayout noMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMoreLayout == null) {
        break missingId;
      }

      id = R.id.rvReply;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ShapeTextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDiscussReplyListBinding((LinearLayout) rootView, headImage, noMoreLayout,
          replyList, stateLayout, commentButton, commentCount, name, postTime, text);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
