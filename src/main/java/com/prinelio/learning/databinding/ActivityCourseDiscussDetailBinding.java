/*
 * Holds typed references to the views of the course discussion detail layout, so each view is
 * looked up only once. The static inflate overloads build the view tree from
 * R.layout.activity_course_discuss_detail and pass its root to bind. bind looks up each child by
 * id and either returns a filled binding or throws, naming the first missing view. The binding
 * keeps no state beyond these final references, so it can be held for as long as the view tree
 * exists.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityCourseDiscussDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final LinearLayout noMoreLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final RecyclerView commentList;

  /**
   * Field names differ from the layout ids: this field comes from the view with id stateLayout,
   * headImage from ivHead, commentList from rv, and so on. Each constructor argument pairs with
   * the field in the same position.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView collectAnim;

  @NonNull
  public final ShapeTextView commentButton;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final TextView topTitle;

  /**
   * Stores the views exactly as passed; bind is the usual caller and only calls this once every
   * lookup has returned a view.
   */
  public ActivityCourseDiscussDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llNoMore,
      @NonNull LinearLayout llUserInfo, @NonNull RecyclerView rv,
      @NonNull PageRefreshLayout stateLayout, @NonNull TextView tvCollectAnim,
      @NonNull ShapeTextView tvComment, @NonNull TextView tvCommentCount, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvPostTime,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.headImage = ivHead;
    this.noMoreLayout = llNoMore;
    this.userInfoLayout = llUserInfo;
    this.commentList = rv;
    this.refreshLayout = stateLayout;
    this.collectAnim = tvCollectAnim;
    this.commentButton = tvComment;
    this.commentCount = tvCommentCount;
    this.content = tvContent;
    this.label = tvLabel;
    this.name = tvName;
    this.postTime = tvPostTime;
    this.topTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCourseDiscussDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always gets the
    // inflated view rather than the parent. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_course_discuss_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen child views in a fixed order. Each step stores the id before searching,
   * so when a lookup returns null the break leaves id pointing at that view.
   */
  @NonNull
  public static ActivityCourseDiscussDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by a break on the first missing view. This skips the remaining
    // lookups and the return and falls through to the exception below.
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llNoMore;
      LinearLayout llNoMore = ViewBindings.findChildViewById(rootView, id);
      if (llNoMore == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvCollectAnim;
      TextView tvCollectAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAnim == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityCourseDiscussDetailBinding((LinearLayout) rootView, ivHead, llNoMore,
          llUserInfo, rv, stateLayout, tvCollectAnim, tvComment, tvCommentCount, tvContent, tvLabel,
          tvName, tvPostTime, tvTopTitle);
    }
    // id still holds the lookup that failed, so the message names that view in package:type/name
    // form, e.g. "com.prinelio.learning:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
