/*
 * Holds typed references to the views of the item_review_subjective_v2 layout so callers can reach
 * them without their own lookups. Either inflate overload builds the layout and hands its root to
 * bind, which finds every required child by id and passes them to the constructor, with the root
 * cast to ShapeLinearLayout. All thirteen fields are final and set once in the constructor, so a
 * binding stays tied to the view tree it was built from. If a required child is absent, bind stops
 * at the first one in lookup order and throws, naming that id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;

import net.csdn.roundview.RoundRelativeLayout;

public final class ItemReviewSubjectiveV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns this same object, typed as ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSore;

  @NonNull
  public final AppCompatImageView imgDeleteComments;

  @NonNull
  public final LinearLayout llAnswerAttachment;

  @NonNull
  public final LinearLayout llQuestionAttachment;

  @NonNull
  public final RoundRelativeLayout roundComments;

  @NonNull
  public final TextView tvAddComments;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final TextView tvCommentsContent;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvQuestionScore;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvTeacherRating;

  /**
   * Stores the given views as they are. bind checks each one for null before calling, but a caller
   * that uses this constructor directly must meet that rule itself.
   */
  public ItemReviewSubjectiveV2Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatEditText etSore, @NonNull AppCompatImageView imgDeleteComments,
      @NonNull LinearLayout llAnswerAttachment, @NonNull LinearLayout llQuestionAttachment,
      @NonNull RoundRelativeLayout roundComments, @NonNull TextView tvAddComments,
      @NonNull AppCompatTextView tvAnswer, @NonNull TextView tvCommentsContent,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvQuestionScore,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvTeacherRating) {
    this.rootView = rootView;
    this.etSore = etSore;
    this.imgDeleteComments = imgDeleteComments;
    this.llAnswerAttachment = llAnswerAttachment;
    this.llQuestionAttachment = llQuestionAttachment;
    this.roundComments = roundComments;
    this.tvAddComments = tvAddComments;
    this.tvAnswer = tvAnswer;
    this.tvCommentsContent = tvCommentsContent;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvQuestionScore = tvQuestionScore;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTeacherRating = tvTeacherRating;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemReviewSubjectiveV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout and binds it. When attachToParent is true, parent must be non-null, because
   * it receives addView.
   */
  @NonNull
  public static ItemReviewSubjectiveV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root take layout params
    // suited to parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_review_subjective_v2, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params the inflater made
      // from it.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown when
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree follows item_review_subjective_v2. rootView must be a
   * ShapeLinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemReviewSubjectiveV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw, with id
    // still holding the id of the failed lookup. A full pass returns from inside the block.
    missingId: {
      id = R.id.etSore;
      // findChildViewById searches below rootView, not rootView itself, so every view looked up
      // here must be a descendant of the root.
      AppCompatEditText etSore = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order. For example, if both etSore and tvAnswer are absent, the error
      // names etSore and tvAnswer is never searched.
      if (etSore == null) {
        break missingId;
      }

      id = R.id.img_delete_comments;
      AppCompatImageView imgDeleteComments = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteComments == null) {
        break missingId;
      }

      id = R.id.llAnswerAttachment;
      LinearLayout llAnswerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerAttachment == null) {
        break missingId;
      }

      id = R.id.llQuestionAttachment;
      LinearLayout llQuestionAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionAttachment == null) {
        break missingId;
      }

      id = R.id.round_comments;
      RoundRelativeLayout roundComments = ViewBindings.findChildViewById(rootView, id);
      if (roundComments == null) {
        break missingId;
      }

      id = R.id.tv_add_comments;
      TextView tvAddComments = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComments == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      // The lookup is generic, so a view of another class under this id fails this assignment with
      // ClassCastException instead of returning null.
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_Comments_content;
      TextView tvCommentsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsContent == null) {
        break missingId;
      }

      id = R.id.tv_Comments_title;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionScore;
      TextView tvQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvTeacherRating;
      TextView tvTeacherRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherRating == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. The root is cast only here, so a
      // missing child is reported before a wrong root type.
      return new ItemReviewSubjectiveV2Binding((ShapeLinearLayout) rootView, etSore,
          imgDeleteComments, llAnswerAttachment, llQuestionAttachment, roundComments,
          tvAddComments, tvAnswer, tvCommentsContent, tvCommentsTitle, tvQuestionScore,
          tvQuestionTitle, tvTeacherRating);
    }
    // Turns the recorded numeric id back into its full resource name (package:type/entry) for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown whatever the missing view's type, and its message carries the
    // resource name rather than the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
