/*
 * Holds typed references to the open homework result layout: a relative-layout root, an included
 * score header wrapped in its own binding, and a file text view. The static bind looks up each
 * required child by id and throws if one is absent. inflate builds the layout and then calls bind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ActOpenHomeworkResultBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LayoutScoreHeaderBinding header;

    @NonNull
    public final AppCompatTextView tvFile;

    public ActOpenHomeworkResultBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LayoutScoreHeaderBinding header,
            @NonNull AppCompatTextView tvFile) {
        this.rootView = rootView;
        this.header = header;
        this.tvFile = tvFile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActOpenHomeworkResultBinding bind(@NonNull View rootView) {
        // viewId always holds the id being looked up, so the exception names the first child that
        // was not found.
        int viewId;

        viewId = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header != null) {
            // The header view is wrapped in its own binding before tvFile is looked up; a missing
            // header stops the search there.
            LayoutScoreHeaderBinding binding = LayoutScoreHeaderBinding.bind(header);
            viewId = R.id.tvFile;
            AppCompatTextView tvFile = ViewBindings.findChildViewById(rootView, R.id.tvFile);
            if (tvFile != null) {
                return new ActOpenHomeworkResultBinding((RelativeLayout) rootView,
                        binding, tvFile);
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActOpenHomeworkResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActOpenHomeworkResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still gives the root the parent's layout params. The
        // view is added by hand only when asked, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.act_open_homework_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
