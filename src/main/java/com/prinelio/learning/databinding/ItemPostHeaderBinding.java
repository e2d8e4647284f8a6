/*
 * Holds direct references to the views of the item_post_header layout so callers can reach them
 * without their own lookups. The inflate methods build the layout and hand its root to bind, which
 * looks up each required child by id in a fixed order and gives up at the first one absent; only
 * when all twelve are found does it call the constructor. Every field is final and set once from
 * the constructor arguments, and getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemPostHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to this type, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivVisit;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvCollectAnim;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisit;

  /**
   * Stores each argument in the field of the same name without checks; bind is the path that
   * ensures none of them is null before this runs.
   */
  public ItemPostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivVisit, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvCollectAnim,
      @NonNull TextView tvCollectCount, @NonNull ShapeTextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvPostTime, @NonNull TextView tvTitle, @NonNull TextView tvVisit) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.ivVisit = ivVisit;
    this.llCollect = llCollect;
    this.llUserInfo = llUserInfo;
    this.tvCollectAnim = tvCollectAnim;
    this.tvCollectCount = tvCollectCount;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPostTime = tvPostTime;
    this.tvTitle = tvTitle;
    this.tvVisit = tvVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is still used to produce the
    // root's layout parameters and the returned view is the layout root rather than parent; the
    // root is then added by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup first stores its id in id, so when a lookup returns null the break leaves this
    // labelled block with that id still set. The checks run in field order, and only the first
    // missing view is ever reported.
    missingId: {
      id = R.id.ivCollect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVisit;
      AppCompatImageView ivVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivVisit == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVisit;
      TextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type fails here with a
      // ClassCastException even though every lookup succeeded.
      return new ItemPostHeaderBinding((LinearLayout) rootView, ivCollect, ivHead, ivVisit,
          llCollect, llUserInfo, tvCollectAnim, tvCollectCount, tvLabel, tvName, tvPostTime,
          tvTitle, tvVisit);
    }
    // Reached only through a break, so id holds the id of the first view not found; for example,
    // if ivVisit is absent, the message carries the resource name of R.id.ivVisit even though
    // ivCollect and ivHead were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
