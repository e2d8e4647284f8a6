/*
 * Wraps the item_random_question layout, giving typed access to two editable fields and two labels
 * that sit on a rounded linear root. The inflate overloads create the view tree and pass it to
 * bind. bind looks up the four children in declaration order and stops at the first one that is
 * absent. A tree inflated elsewhere can go straight to bind.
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

import net.csdn.roundview.RoundLinearLayout;

public final class ItemRandomQuestionBinding implements ViewBinding {
    @NonNull
    public final RoundLinearLayout rootView;

    @NonNull
    public final AppCompatEditText etQuestionCount;

    @NonNull
    public final AppCompatEditText etScore;

    @NonNull
    public final TextView tvQuestionType;

    @NonNull
    public final TextView tvSelectCount;

    /**
     * Assigns the views exactly as passed; nothing here checks that they belong together, which
     * bind alone guarantees.
     */
    public ItemRandomQuestionBinding(@NonNull RoundLinearLayout rootView,
            @NonNull AppCompatEditText etQuestionCount, @NonNull AppCompatEditText etScore,
            @NonNull TextView tvQuestionType, @NonNull TextView tvSelectCount) {
        this.rootView = rootView;
        this.etQuestionCount = etQuestionCount;
        this.etScore = etScore;
        this.tvQuestionType = tvQuestionType;
        this.tvSelectCount = tvSelectCount;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRandomQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRandomQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the inflater can give the root matching layout params;
        // attaching happens separately, and only when requested. In that case parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.item_random_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRandomQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching. If etQuestionCount and etScore are found but
        // tvQuestionType is not, the break leaves id at tvQuestionType, that name is reported, and
        // tvSelectCount is never looked up.
        missingId: {
            id = R.id.etQuestionCount;
            AppCompatEditText etQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (etQuestionCount == null) {
                break missingId;
            }

            id = R.id.etScore;
            AppCompatEditText etScore = ViewBindings.findChildViewById(rootView, id);
            if (etScore == null) {
                break missingId;
            }

            id = R.id.tvQuestionType;
            TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionType == null) {
                break missingId;
            }

            id = R.id.tvSelectCount;
            TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCount == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root of another type
            // throws a ClassCastException only when every child exists.
            return new ItemRandomQuestionBinding((RoundLinearLayout) rootView, etQuestionCount, etScore,
                    tvQuestionType, tvSelectCount);
        }
        // The numeric id becomes a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
