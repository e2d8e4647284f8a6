/*
 * Holds typed references to the programming result layout: a relative-layout root, a review-answer
 * button and an included score header wrapped in its own binding. bind checks the button before
 * the header and throws naming the first id that is missing. inflate builds the layout and binds
 * it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeButton;

public final class ActProgrammingResultBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeButton btnReviewAnswer;

    @NonNull
    public final LayoutScoreHeaderBinding header;

    public ActProgrammingResultBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ShapeButton btnReviewAnswer,
            @NonNull LayoutScoreHeaderBinding header) {
        this.rootView = rootView;
        this.btnReviewAnswer = btnReviewAnswer;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActProgrammingResultBinding bind(@NonNull View rootView) {
        // viewId is set before each lookup, so the exception reports whichever required child
        // failed first.
        int viewId;

        viewId = R.id.btnReviewAnswer;
        ShapeButton btnReviewAnswer = ViewBindings.findChildViewById(rootView, R.id.btnReviewAnswer);
        if (btnReviewAnswer != null) {
            viewId = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header != null) {
                // The header view is turned into a LayoutScoreHeaderBinding only after both
                // lookups succeed, so a missing button never touches the header.
                LayoutScoreHeaderBinding binding = LayoutScoreHeaderBinding.bind(header);
                return new ActProgrammingResultBinding((RelativeLayout) rootView,
                        btnReviewAnswer, binding);
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActProgrammingResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActProgrammingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added to parent only when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.act_programming_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
