/*
 * Declares the view fields of the item_discuss_comment layout and the static entry points that
 * produce them. Each inflate overload leads to ViewDataBinding.inflateInternal with this layout id
 * and fills in DataBindingUtil's default component when the caller gives none. bind does the same
 * for a view that already exists, through the base class bind. The concrete views arrive through
 * the protected constructor from ItemDiscussCommentBindingImpl, and layoutComment is a nested
 * binding of its own rather than a single view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.item_discuss_comment; ItemDiscussCommentBindingImpl maps the views. */
public abstract class ItemDiscussCommentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommentBinding layoutComment;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final LinearLayout llAllReply;

  @NonNull
  public final LinearLayout llChildComment;

  @NonNull
  public final TextView tvAllReply;

  protected ItemDiscussCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommentBinding layoutComment, RecyclerView rvReply, LinearLayout llAllReply, LinearLayout llChildComment, TextView tvAllReply) {
    // The local field count goes to the base class, which sizes its field-listener storage from
    // it; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutComment = layoutComment;
    this.rvReply = rvReply;
    this.llAllReply = llAllReply;
    this.llChildComment = llChildComment;
    this.tvAllReply = tvAllReply;
  }

  @NonNull
  public static ItemDiscussCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscussCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true requires a non-null root to add the inflated view to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call. The cast depends on the layout id resolving to this
    // binding type.
    return ViewDataBinding.<ItemDiscussCommentBinding>inflateInternal(inflater, R.layout.item_discuss_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDiscussCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach false gives the inflated view no parent layout params and leaves it
    // detached.
    return ViewDataBinding.<ItemDiscussCommentBinding>inflateInternal(inflater, R.layout.item_discuss_comment, null, false, component);
  }

  public static ItemDiscussCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against the layout id. The cast assumes the view came from
    // item_discuss_comment.
    return (ItemDiscussCommentBinding) bind(component, view, R.layout.item_discuss_comment);
  }
}
