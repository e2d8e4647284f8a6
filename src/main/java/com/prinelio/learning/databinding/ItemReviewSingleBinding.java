/*
 * Wraps the item_review_single layout: a rounded linear root with eleven required children, namely
 * an image, two LinearLayout containers, a rounded relative group and seven text views. The
 * inflate overloads create the tree and delegate to bind. bind walks the eleven ids in a fixed
 * order and throws on the first one missing; when all are present it passes them to the
 * constructor in that same order. Some layout ids use underscores, so a field name does not always
 * match its id spelling, and renaming an id in the layout means changing the R.id reference in
 * bind.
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

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;

public final class ItemReviewSingleBinding implements ViewBinding {
    @NonNull
    public final RoundLinearLayout rootView;

    /**
     * Bound from the img_delete_comments id rather than an id spelled like the field.
     */
    @NonNull
    public final AppCompatImageView imgDeleteComments;

    @NonNull
    public final LinearLayout llOption;

    @NonNull
    public final LinearLayout llQuestionAttachment;

    /**
     * Bound from round_comments; the field is typed as the rounded relative layout, so the view
     * with that id must be one.
     */
    @NonNull
    public final RoundRelativeLayout roundComments;

    @NonNull
    public final TextView tvAddComments;

    @NonNull
    public final TextView tvAnswerType;

    /**
     * The two comment text fields come from tv_Comments_content and tv_Comments_title. These ids
     * mix underscores and capitals, so they must be referenced with exactly that spelling.
     */
    @NonNull
    public final TextView tvCommentsContent;

    @NonNull
    public final TextView tvCommentsTitle;

    @NonNull
    public final TextView tvQuestionTitle;

    @NonNull
    public final TextView tvRightAnswer;

    @NonNull
    public final TextView tvStudentAnswer;

    /**
     * Receives twelve views positionally, and many of them share the TextView type, so swapping
     * two arguments still compiles but fills the wrong fields. The order used in bind is the one
     * to keep.
     */
    public ItemReviewSingleBinding(@NonNull RoundLinearLayout rootView,
            @NonNull AppCompatImageView imgDeleteComments, @NonNull LinearLayout llOption,
            @NonNull LinearLayout llQuestionAttachment, @NonNull RoundRelativeLayout roundComments,
            @NonNull TextView tvAddComments, @NonNull TextView tvAnswerType,
            @NonNull TextView tvCommentsContent, @NonNull TextView tvCommentsTitle,
            @NonNull TextView tvQuestionTitle, @NonNull TextView tvRightAnswer,
            @NonNull TextView tvStudentAnswer) {
        this.rootView = rootView;
        this.imgDeleteComments = imgDeleteComments;
        this.llOption = llOption;
        this.llQuestionAttachment = llQuestionAttachment;
        this.roundComments = roundComments;
        this.tvAddComments = tvAddComments;
        this.tvAnswerType = tvAnswerType;
        this.tvCommentsContent = tvCommentsContent;
        this.tvCommentsTitle = tvCommentsTitle;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvRightAnswer = tvRightAnswer;
        this.tvStudentAnswer = tvStudentAnswer;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params during inflation;
        // attachment is a separate addView, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_review_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewSingleBinding bind(@NonNull View rootView) {
        int id;
        // Every step records its id before searching, so a break reports exactly the first missing
        // child. For example, if the first three views exist but round_comments does not, id is
        // still R.id.round_comments, that name appears in the message, and the seven text views
        // after it are never looked up.
        missingId: {
            id = R.id.img_delete_comments;
            AppCompatImageView imgDeleteComments = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteComments == null) {
                break missingId;
            }

            id = R.id.llOption;
            LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
            if (llOption == null) {
                break missingId;
            }

            id = R.id.llQuestionAttachment;
            LinearLayout llQuestionAttachment = ViewBindings.findChildViewById(rootView, id);
            if (llQuestionAttachment == null) {
                break missingId;
            }

            id = R.id.round_comments;
            // The generic lookup is cast at this assignment, so a view with this id of another
            // class throws a ClassCastException rather than taking the missing-view path.
            RoundRelativeLayout roundComments = ViewBindings.findChildViewById(rootView, id);
            if (roundComments == null) {
                break missingId;
            }

            id = R.id.tv_add_comments;
            TextView tvAddComments = ViewBindings.findChildViewById(rootView, id);
            if (tvAddComments == null) {
                break missingId;
            }

            id = R.id.tvAnswerType;
            TextView tvAnswerType = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerType == null) {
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

            id = R.id.tvQuestionTitle;
            TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTitle == null) {
                break missingId;
            }

            id = R.id.tvRightAnswer;
            TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvRightAnswer == null) {
                break missingId;
            }

            id = R.id.tvStudentAnswer;
            TextView tvStudentAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentAnswer == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root is cast only here,
            // after all eleven lookups succeed.
            return new ItemReviewSingleBinding((RoundLinearLayout) rootView, imgDeleteComments, llOption,
                    llQuestionAttachment, roundComments, tvAddComments, tvAnswerType, tvCommentsContent,
                    tvCommentsTitle, tvQuestionTitle, tvRightAnswer, tvStudentAnswer);
        }
        // getResourceName gives the id's package:type/entry text for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
