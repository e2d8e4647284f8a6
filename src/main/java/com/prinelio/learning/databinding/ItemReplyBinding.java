/*
 * Builds a holder for the item_reply layout, whose root is a ConstraintLayout, plus nine child
 * views found by id: two images, an HtmlTextView, two ShapeTextView labels and four TextViews.
 * inflate inflates the layout and can add it to a parent, then hands the root to bind. bind looks
 * up each child in a fixed order and constructs the holder only when every lookup succeeds. The
 * first missing id ends the process with a NullPointerException naming that id. No variables or
 * rebinding are involved, and the references stay fixed once built.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the same object as rootLayout, because bind casts the root view itself into this field
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivTeacherAnswer;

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
   * Performs no checks; the views must already have been found, and bind is the path that
   * guarantees none of them is null.
   */
  public ItemReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clReply,
      @NonNull ShapeableImageView ivHead, @NonNull AppCompatImageView ivTeacherAnswer,
      @NonNull HtmlTextView tvContent, @NonNull ShapeTextView tvLabel,
      @NonNull ShapeTextView tvLabel2, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvPostTime, @NonNull TextView tvReplay) {
    this.rootLayout = rootView;
    this.clReply = clReply;
    this.ivHead = ivHead;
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
    return rootLayout;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not applied against any container and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so LayoutInflater returns the layout root and
    // not the parent. When asked, the view is attached explicitly below.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a ConstraintLayout, for example a view inflated
    // from some other layout.
    ConstraintLayout clReply = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed. The lookup order therefore decides which view the error names when several are
    // missing.
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTeacherAnswer;
      AppCompatImageView ivTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only after all nine lookups returned non-null views.
      return new ItemReplyBinding((ConstraintLayout) rootView, clReply, ivHead, ivTeacherAnswer,
          tvContent, tvLabel, tvLabel2, tvName, tvName2, tvPostTime, tvReplay);
    }
    // getResourceName turns the numeric id into its resource name; if tvName were absent, this is
    // the name of R.id.tvName, and the preceding checks had passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
