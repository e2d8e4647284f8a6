package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

/**
 * Generated-style base of the item_discuss_comment layout: the views it finds by id.
 */
public abstract class ItemDiscussCommentBinding extends ViewDataBinding {
  @NonNull
  public final com.prinelio.learning.databinding.LayoutCommentBinding layoutComment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReply;

  @NonNull
  public final android.widget.LinearLayout llAllReply;

  protected ItemDiscussCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prinelio.learning.databinding.LayoutCommentBinding layoutComment, androidx.recyclerview.widget.RecyclerView rvReply, android.widget.LinearLayout llAllReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutComment = layoutComment;
    this.rvReply = rvReply;
    this.llAllReply = llAllReply;
  }

  @NonNull
  public static ItemDiscussCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussCommentBinding>inflateInternal(inflater, R.layout.item_discuss_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscussCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussCommentBinding>inflateInternal(inflater, R.layout.item_discuss_comment, null, false, component);
  }

  public static ItemDiscussCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiscussCommentBinding) ViewDataBinding.bind(component, view, R.layout.item_discuss_comment);
  }
}
