/*
 * Holds typed references to the item_subjective layout: a ConstraintLayout root with a clock image
 * and content and date text views. The three-argument inflate never attaches during inflation,
 * adds the view to the parent only when asked, and passes it to bind. bind looks up the three
 * children in turn and stops at the first one that is absent, throwing with that view's resource
 * name. All three children must exist and the root must be a ConstraintLayout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemSubjectiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView clock;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView date;

    public ItemSubjectiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView clock, @NonNull AppCompatTextView content,
            @NonNull AppCompatTextView date) {
        this.root = rootView;
        this.clock = clock;
        this.content = content;
        this.date = date;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the parent's layout params without
        // attaching. parent must be non-null when attachToParent is true, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.item_subjective, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubjectiveBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the view that failed.
        // For example, if ivClock and tvContent are found but tvDate is not, the message names
        // tvDate.
        missingId: {
            id = R.id.ivClock;
            AppCompatImageView clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout at the top of the layout; any other type
            // throws ClassCastException.
            return new ItemSubjectiveBinding((ConstraintLayout) rootView, clock, content, date);
        }
        // getResourceName gives the readable resource name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
