/*
 * Binds the item_search_record layout, whose root view is itself a RoundTextView, so the same view
 * fills both root and textView. The three-argument inflate always inflates unattached, adds the
 * view to the parent only when asked, and then hands it to bind, which casts the root instead of
 * searching for children.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

import net.csdn.roundview.RoundTextView;

public final class ItemSearchRecordBinding implements ViewBinding {
    @NonNull
    public final RoundTextView root;

    @NonNull
    public final RoundTextView textView;

    public ItemSearchRecordBinding(@NonNull RoundTextView rootView,
            @NonNull RoundTextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // without attaching. When attachToParent is true, parent must be non-null because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.item_search_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRecordBinding bind(@NonNull View rootView) {
        // The annotation does not block a null at run time, so this explicit check throws with the
        // argument's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly, so binding a view that is not a RoundTextView throws
        // ClassCastException.
        RoundTextView textView = (RoundTextView) rootView;

        return new ItemSearchRecordBinding((RoundTextView) rootView, textView);
    }
}
