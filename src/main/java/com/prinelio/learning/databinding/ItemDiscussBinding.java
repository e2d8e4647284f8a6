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
 * Generated-style base of the item_discuss layout: the views it finds by id.
 */
public abstract class ItemDiscussBinding extends ViewDataBinding {
  @NonNull
  public final net.csdn.roundview.CircleImageView ivHead;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView tvLabel;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTop;

  @NonNull
  public final android.widget.TextView tvEssence;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPic;

  @NonNull
  public final android.widget.TextView tvTopic;

  @NonNull
  public final android.widget.TextView tvReplyCount;

  @NonNull
  public final android.widget.LinearLayout llCollect;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCollect;

  @NonNull
  public final android.widget.TextView tvCollectCount;

  @NonNull
  public final android.widget.TextView collectAnimView;

  protected ItemDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount, net.csdn.roundview.CircleImageView ivHead, android.widget.TextView tvName, com.hjq.shape.view.ShapeTextView tvLabel, android.widget.TextView tvTime, android.widget.TextView tvTop, android.widget.TextView tvEssence, android.widget.TextView tvTitle, android.widget.TextView tvContent, androidx.recyclerview.widget.RecyclerView rvPic, android.widget.TextView tvTopic, android.widget.TextView tvReplyCount, android.widget.LinearLayout llCollect, androidx.appcompat.widget.AppCompatImageView ivCollect, android.widget.TextView tvCollectCount, android.widget.TextView collectAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvEssence = tvEssence;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.rvPic = rvPic;
    this.tvTopic = tvTopic;
    this.tvReplyCount = tvReplyCount;
    this.llCollect = llCollect;
    this.ivCollect = ivCollect;
    this.tvCollectCount = tvCollectCount;
    this.collectAnimView = collectAnimView;
  }

  @NonNull
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussBinding>inflateInternal(inflater, R.layout.item_discuss, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussBinding>inflateInternal(inflater, R.layout.item_discuss, null, false, component);
  }

  public static ItemDiscussBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiscussBinding) ViewDataBinding.bind(component, view, R.layout.item_discuss);
  }
}
