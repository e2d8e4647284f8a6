/*
 * Binds the item_header_programming layout, a RelativeLayout root with a ShapeableImageView and
 * four TextViews, exposing them as final fields. bind looks up the five children in a fixed order,
 * throws on the first absent one, and only then constructs the binding. Both inflate overloads
 * inflate the layout and return bind's result, so every instance has all fields set.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHeaderProgrammingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view with layout ID ivHead; the text fields below map from tvEllipsize,
   * tvTeacherComment, tvTeacherName and tvTeacherRatingTitle in the same order.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView ellipsizeText;

  @NonNull
  public final TextView teacherCommentText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView teacherRatingTitleText;

  public ItemHeaderProgrammingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tvEllipsize,
      @NonNull TextView tvTeacherComment, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherRatingTitle) {
    this.rootView = rootView;
    this.avatar = ivHead;
    this.ellipsizeText = tvEllipsize;
    this.teacherCommentText = tvTeacherComment;
    this.teacherNameText = tvTeacherName;
    this.teacherRatingTitleText = tvTeacherRatingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not generated from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens through addView afterward; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_programming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderProgrammingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvEllipsize;
      TextView tvEllipsize = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipsize == null) {
        break missingId;
      }

      id = R.id.tvTeacherComment;
      TextView tvTeacherComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherComment == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTeacherRatingTitle;
      TextView tvTeacherRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherRatingTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new ItemHeaderProgrammingBinding((RelativeLayout) rootView, ivHead, tvEllipsize,
          tvTeacherComment, tvTeacherName, tvTeacherRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
