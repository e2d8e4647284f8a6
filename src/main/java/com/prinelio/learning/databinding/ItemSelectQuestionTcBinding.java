/*
 * Holds typed references to the item_select_question_tc layout: a RelativeLayout root and its
 * tvQuestion TextView. The three-argument inflate never attaches during inflation, may add the
 * view to the parent afterwards, and then calls bind. bind looks up the child view and builds the
 * holder, or throws if the child is absent.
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

public final class ItemSelectQuestionTcBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView question;

    public ItemSelectQuestionTcBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView question) {
        this.root = rootView;
        this.question = question;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSelectQuestionTcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectQuestionTcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent here applies its layout params. When attachToParent is true, parent must
        // be non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.item_select_question_tc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectQuestionTcBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out with id still holding the missing
        // view's ID, so one throw site reports which view was absent.
        missingId: {
            id = R.id.tvQuestion;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; any other root type
            // throws ClassCastException once tvQuestion is found.
            return new ItemSelectQuestionTcBinding((RelativeLayout) rootView, question);
        }
        // getResourceName turns the numeric ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
