/*
 * Wraps the item_review_subjective layout. The root is a shape-styled linear layout holding one
 * editable field, one shape-styled text view and four plain text views. The inflate overloads
 * create the tree and pass it to bind. bind resolves the six children in order, reports the first
 * missing one, and otherwise constructs the binding. Callers then read or write the fields
 * directly; the fields are final, so a binding is tied to one view tree for its lifetime.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemReviewSubjectiveBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Bound from the etSore id, an AppCompatEditText, so it is the only editable view in this
     * binding.
     */
    @NonNull
    public final AppCompatEditText etSore;

    /**
     * Typed as ShapeTextView rather than TextView, so the view with the tvAnswer id in the layout
     * must be that class or the assignment in bind fails.
     */
    @NonNull
    public final ShapeTextView tvAnswer;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvQuestionScore;

    @NonNull
    public final TextView tvQuestionTitle;

    @NonNull
    public final TextView tvTeacherRating;

    /**
     * Copies the seven references as given; no validation happens here, so bind is the path that
     * ensures every view exists.
     */
    public ItemReviewSubjectiveBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatEditText etSore, @NonNull ShapeTextView tvAnswer,
            @NonNull TextView tvContent, @NonNull TextView tvQuestionScore,
            @NonNull TextView tvQuestionTitle, @NonNull TextView tvTeacherRating) {
        this.rootView = rootView;
        this.etSore = etSore;
        this.tvAnswer = tvAnswer;
        this.tvContent = tvContent;
        this.tvQuestionScore = tvQuestionScore;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvTeacherRating = tvTeacherRating;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent to the inflater lets it generate fitting layout params while the root
        // stays detached; addView attaches it afterwards only if asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_review_subjective, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewSubjectiveBinding bind(@NonNull View rootView) {
        int id;
        // id always names the view currently being sought. If etSore, tvAnswer and tvContent are
        // found but tvQuestionScore is missing, the break leaves id at tvQuestionScore, which the
        // exception then names, and the last two children are skipped.
        missingId: {
            id = R.id.etSore;
            AppCompatEditText etSore = ViewBindings.findChildViewById(rootView, id);
            if (etSore == null) {
                break missingId;
            }

            id = R.id.tvAnswer;
            ShapeTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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

            // The cast to ShapeLinearLayout comes after all six children are found, so a root of
            // another class fails only at this point.
            return new ItemReviewSubjectiveBinding((ShapeLinearLayout) rootView, etSore, tvAnswer, tvContent,
                    tvQuestionScore, tvQuestionTitle, tvTeacherRating);
        }
        // Converts the id of the first missing view into its resource name, and that name becomes
        // part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
