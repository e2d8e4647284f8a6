/*
 * Inflates the item_live_intro_detail layout and binds its root LinearLayout and a single
 * AppCompatTextView. inflate creates the tree and passes it to bind, which returns a binding only
 * if the tvDetail view exists under the root and throws otherwise.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemLiveIntroDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDetail;

    public ItemLiveIntroDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvDetail) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveIntroDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveIntroDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_live_intro_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveIntroDetailBinding bind(@NonNull View rootView) {
        // id keeps the ID of the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The only required lookup; if it fails, id is R.id.tvDetail when the error path runs.
            id = R.id.tvDetail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new ItemLiveIntroDetailBinding((LinearLayout) rootView, tvDetail);
        }
        // The exception message carries the resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
