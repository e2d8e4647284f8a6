/*
 * Wraps the item_questionnaire layout so callers reach its card root, its status image and four
 * text views through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves each required child in a fixed order and then
 * constructs the instance. bind can also be called on a tree inflated elsewhere, such as a
 * recycled item view. After construction the fields are final references, so a binding never
 * points at a different view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemQuestionnaireBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Holds the same card object as rootView, because bind casts the one root view for both
     * fields.
     */
    @NonNull
    public final MaterialCardView item;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountText;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the given views without checking them, so only bind ensures that they all come from
     * one tree.
     */
    public ItemQuestionnaireBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView item,
            @NonNull AppCompatImageView ivStatus, @NonNull TextView tvCount, @NonNull TextView tvCountText,
            @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.item = item;
        this.ivStatus = ivStatus;
        this.tvCount = tvCount;
        this.tvCountText = tvCountText;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build the root's layout params
        // from that parent; addView then attaches it only when asked. With attachToParent true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_questionnaire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionnaireBinding bind(@NonNull View rootView) {
        // This cast runs before any child lookup, so a root that is not a MaterialCardView fails
        // with a ClassCastException rather than the missing-view message.
        MaterialCardView item = (MaterialCardView) rootView;
        int id;
        // id is set before each lookup, so the first null result breaks out with that id still
        // held. For example, if ivStatus is found but tvCount is not, the message names tvCount's
        // resource and the later ids are never searched.
        missingId: {
            id = R.id.ivStatus;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvCountText;
            TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
            if (tvCountText == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemQuestionnaireBinding((MaterialCardView) rootView, item, ivStatus, tvCount, tvCountText,
                    tvDate, tvTitle);
        }
        // getResourceName turns the integer id into its package:type/entry text, so the exception
        // reads as a layout name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
