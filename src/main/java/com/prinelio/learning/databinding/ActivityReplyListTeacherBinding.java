/*
 * Holds direct references to the views of the activity_reply_list_teacher layout so callers can
 * reach them without repeated lookups. The two inflate methods build the view tree and pass its
 * root to bind. bind resolves sixteen child views by id in a fixed order and calls the constructor
 * only when every one of them is found. If a lookup fails, the search stops at the first absent id
 * and a NullPointerException names that resource. Once built, the binding keeps the same view
 * instances for its lifetime, because every field is final.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;

import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityReplyListTeacherBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received and getRoot returns. The sixteen other fields are views
   * found beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundTextView btnPublish;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivTeacherAnswer;

  @NonNull
  public final LinearLayout llToComment;

  @NonNull
  public final View mask;

  @NonNull
  public final RoundRelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvReply;

  /**
   * Typed as a PageRefreshLayout. The layout must declare that type under this id, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RoundTextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final HtmlTextView tvText;

  /**
   * Stores the references exactly as given and checks nothing itself, so callers normally go
   * through bind, which does the null checks.
   */
  public ActivityReplyListTeacherBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnPublish, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivTeacherAnswer,
      @NonNull LinearLayout llToComment, @NonNull View mask, @NonNull RoundRelativeLayout rlInput,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvReply,
      @NonNull PageRefreshLayout stateLayout, @NonNull TextView tvCount,
      @NonNull RoundTextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvPostTime,
      @NonNull TextView tvReply, @NonNull HtmlTextView tvText) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivTeacherAnswer = ivTeacherAnswer;
    this.llToComment = llToComment;
    this.mask = mask;
    this.rlInput = rlInput;
    this.rlTitle = rlTitle;
    this.rvReply = rvReply;
    this.stateLayout = stateLayout;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPostTime = tvPostTime;
    this.tvReply = tvReply;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call, which fulfils the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ActivityReplyListTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is created standalone and its layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyListTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added afterwards
    // with addView, so parent must then be non-null or that call throws NullPointerException.
    // Passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_reply_list_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required view fails right here
    // rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityReplyListTeacherBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the id that was not found.
    // That is what the error message reports.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below. Finishing every
    // lookup returns from inside the block, so the throw is reached only on failure.
    missingId: {
      id = R.id.btnPublish;
      RoundTextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTeacherAnswer;
      ImageView ivTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.llToComment;
      LinearLayout llToComment = ViewBindings.findChildViewById(rootView, id);
      if (llToComment == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RoundRelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvReply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      RoundTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvText;
      HtmlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type would throw
      // ClassCastException here even though all children were found.
      return new ActivityReplyListTeacherBinding((FrameLayout) rootView, btnPublish, ivBack, ivHead,
          ivTeacherAnswer, llToComment, mask, rlInput, rlTitle, rvReply, stateLayout, tvCount,
          tvLabel, tvName, tvPostTime, tvReply, tvText);
    }
    // Turns the failing numeric id into its full resource name, for example
    // com.prinelio.learning:id/tvText, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
