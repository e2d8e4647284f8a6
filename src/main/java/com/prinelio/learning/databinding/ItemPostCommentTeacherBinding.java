/*
 * Holds typed references to a comment item whose root is a RelativeLayout: an included layout
 * wrapped in its own LayoutCommentBinding, plus four other children. inflate builds the tree
 * detached, attaches it if asked, and passes it to bind. bind looks up the five children in order
 * and throws NullPointerException naming the first missing id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemPostCommentTeacherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a binding, not a view: the included layout's root is found by id and wrapped by
   * LayoutCommentBinding.bind.
   */
  @NonNull
  public final LayoutCommentBinding layoutComment;

  @NonNull
  public final LinearLayout llAllReply;

  @NonNull
  public final LinearLayout llChildComment;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvAllReply;

  public ItemPostCommentTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommentBinding layoutComment, @NonNull LinearLayout llAllReply,
      @NonNull LinearLayout llChildComment, @NonNull RecyclerView rvReply,
      @NonNull TextView tvAllReply) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.llAllReply = llAllReply;
    this.llChildComment = llChildComment;
    this.rvReply = rvReply;
    this.tvAllReply = tvAllReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached; parent only shapes layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_comment_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup came back null, and id then names that view for
    // the exception below.
    missingId: {
      id = R.id.layoutComment;
      View layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises comes ahead of
      // a missing llAllReply or any later id.
      LayoutCommentBinding binding_layoutComment = LayoutCommentBinding.bind(layoutComment);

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
      TextView tvAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAllReply == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException after all five lookups succeed.
      return new ItemPostCommentTeacherBinding((RelativeLayout) rootView, binding_layoutComment,
          llAllReply, llChildComment, rvReply, tvAllReply);
    }
    // id still holds the value from the failed lookup, since each block assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
