/*
 * Gives typed access to the pop_reply_comment layout: a FrameLayout root holding an edit text, an
 * image view, a RecyclerView and a text view. inflate creates the tree and calls bind, which
 * resolves all four children by id. bind stops at the first child that is absent and throws with
 * that id's resource name. Instances are immutable holders, so rebinding means calling inflate or
 * bind again to get a new object.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class PopReplyCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivPic;

  /**
   * A RecyclerView looked up like any other child. Nothing here sets its adapter or layout
   * manager, so the caller must set them before items show.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final AppCompatTextView tvPost;

  public PopReplyCommentBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etComment,
      @NonNull AppCompatImageView ivPic, @NonNull RecyclerView rvPic,
      @NonNull AppCompatTextView tvPost) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivPic = ivPic;
    this.rvPic = rvPic;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.pop_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReplyCommentBinding bind(@NonNull View rootView) {
    int id;
    // Search order is etComment, ivPic, rvPic, tvPost. Because id always holds the id being
    // searched, the exception after the block names the first missing one.
    missingId: {
      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivPic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvPost;
      AppCompatTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      return new PopReplyCommentBinding((FrameLayout) rootView, etComment, ivPic, rvPic, tvPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
