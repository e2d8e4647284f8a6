/*
 * Binds the layout_reply view tree into final fields: a ConstraintLayout root and ten child views
 * found by id. inflate creates the views unattached, optionally adds them to parent, then calls
 * bind. bind resolves each child in a fixed order. It either constructs the binding with all of
 * them or throws NullPointerException naming the first id it could not find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * A view binding for the layout 'layout_reply.xml' resource.
 */
public final class LayoutReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same object as root: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ShapeableImageView ivHead2;

  @NonNull
  public final ImageView ivTeacherAnswer;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final ShapeTextView tvLabel2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvReplay;

  /**
   * Stores the given views without checks; bind calls it only after every lookup has returned a
   * view.
   */
  public LayoutReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReply, @NonNull ShapeableImageView ivHead,
      @NonNull ShapeableImageView ivHead2, @NonNull ImageView ivTeacherAnswer,
      @NonNull HtmlTextView tvContent, @NonNull ShapeTextView tvLabel,
      @NonNull ShapeTextView tvLabel2, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvPostTime, @NonNull TextView tvReplay) {
    this.root = rootView;
    this.clReply = clReply;
    this.ivHead = ivHead;
    this.ivHead2 = ivHead2;
    this.ivTeacherAnswer = ivTeacherAnswer;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPostTime = tvPostTime;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's ConstraintLayout
    // itself. Parent, if any, only supplies layout params until addView runs, and it must be
    // non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.layout_reply, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clReply comes from casting the root, so it is never null and needs no check. A root of
      // another type throws ClassCastException before any lookup.
      ConstraintLayout clReply = (ConstraintLayout) rootView;

      // Each step sets id before searching, so on a break id identifies the missing view. The
      // order is ivHead, ivHead2, ivTeacherAnswer, tvContent, tvLabel, tvLabel2, tvName, tvName2,
      // tvPostTime, tvReplay. If tvName and tvReplay are both absent, only tvName is reported.
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      ShapeableImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivTeacherAnswer;
      ImageView ivTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      ShapeTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      return new LayoutReplyBinding((ConstraintLayout) rootView, clReply, ivHead, ivHead2,
          ivTeacherAnswer, tvContent, tvLabel, tvLabel2, tvName, tvName2, tvPostTime, tvReplay);
    }
    // Reached only through a break. getResourceName turns the stored integer id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
