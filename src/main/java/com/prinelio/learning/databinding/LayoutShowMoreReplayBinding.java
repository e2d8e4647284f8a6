/*
 * Holds typed references to the layout_show_more_replay layout: its LinearLayout root and one
 * TextView. inflate builds the tree from the layout resource and passes it to bind, which is also
 * the entry point for a tree that is already inflated. bind either returns a binding with both
 * fields set or throws.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class LayoutShowMoreReplayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvShowMoreReplay;

    public LayoutShowMoreReplayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShowMoreReplay) {
        this.rootView = rootView;
        this.tvShowMoreReplay = tvShowMoreReplay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShowMoreReplayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShowMoreReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_show_more_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShowMoreReplayBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId:
        {
            // Only one child is required here, so a failure always reports tvShowMoreReplay.
            id = R.id.tvShowMoreReplay;
            TextView tvShowMoreReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMoreReplay == null) {
                break missingId;
            }

            return new LayoutShowMoreReplayBinding((LinearLayout) rootView, tvShowMoreReplay);
        }
        // Reached only through break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
