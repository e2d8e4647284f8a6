/*
 * Holds typed references to the views of the item_course_discuss layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind can also be called directly on a view inflated elsewhere: it finds each required
 * child by id and hands them all to the constructor. The root must be a LinearLayout, and it is
 * stored twice, as rootView and as mainLayout. Nothing here changes after construction, since
 * every field is a final view reference.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCourseDiscussBinding implements ViewBinding {
  /**
   * The inflated root; the same object as mainLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final AppCompatImageView moreIcon;

  /**
   * bind does not look this up by id but casts the root itself, so it is always the same view as
   * rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Only the view is held here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final AppCompatTextView collectAnimText;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView essenceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final ShapeTextView userFlagView;

  /**
   * Stores each argument as given, with no checks. bind is the path that ensures every argument is
   * non-null and of the declared type, so any other caller must keep to the same rule.
   */
  public ItemCourseDiscussBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayout ll, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llUserInfo, @NonNull RecyclerView rvPic,
      @NonNull AppCompatTextView tvCollectAnim, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDes, @NonNull TextView tvEssence,
      @NonNull TextView tvName, @NonNull TextView tvPostTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvTopic, @NonNull ShapeTextView tvUserFlag) {
    this.rootView = rootView;
    this.collectIcon = ivCollect;
    this.headImage = ivHead;
    this.moreIcon = ivMore;
    this.mainLayout = ll;
    this.collectLayout = llCollect;
    this.commentLayout = llComment;
    this.contentLayout = llContent;
    this.titleLayout = llTitle;
    this.userInfoLayout = llUserInfo;
    this.picList = rvPic;
    this.collectAnimText = tvCollectAnim;
    this.collectCountText = tvCollectCount;
    this.commentCountText = tvCommentCount;
    this.descText = tvDes;
    this.essenceText = tvEssence;
    this.nameText = tvName;
    this.postTimeText = tvPostTime;
    this.titleText = tvTitle;
    this.topText = tvTop;
    this.topicText = tvTopic;
    this.userFlagView = tvUserFlag;
  }

  /**
   * Satisfies ViewBinding by exposing the LinearLayout root, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the root view itself comes
    // back for bind. A non-null parent still lets the inflater build matching layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_course_discuss, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDiscussBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivCollect;
      AppCompatImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, before the
      // remaining children are looked up.
      LinearLayout ll = (LinearLayout) rootView;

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

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvCollectAnim;
      AppCompatTextView tvCollectAnim = ViewBindings.findChildViewById(rootView, id);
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
      ShapeTextView tvUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFlag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null.
      return new ItemCourseDiscussBinding((LinearLayout) rootView, collectIcon, headImage,
          moreIcon, ll, llCollect, llComment, llContent, llTitle, llUserInfo, rvPic,
          tvCollectAnim, tvCollectCount, tvCommentCount, tvDes, tvEssence, tvName, tvPostTime,
          tvTitle, tvTop, tvTopic, tvUserFlag);
    }
    // Reached only through a break. For example, if ivCollect and ivHead are found but ivMore is
    // not, id is R.id.ivMore and getResourceName puts its full package:type/name form into the
    // message. Throwing means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
