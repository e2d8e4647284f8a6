/*
 * Inflates the item_live_intro_catalog_parent layout and holds typed references to its root
 * LinearLayout, one AppCompatImageView, one RelativeLayout and three TextViews. inflate builds the
 * tree and hands it to bind, which resolves each ID in a fixed order. It constructs the binding
 * only when every view is present and otherwise throws a NullPointerException naming the first
 * absent ID.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemLiveIntroCatalogParentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final RelativeLayout rlDirectory;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Assigns the views exactly as passed without checking them; bind is the path that ensures all
     * of them came from the same tree.
     */
    public ItemLiveIntroCatalogParentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout rlDirectory,
            @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.rlDirectory = rlDirectory;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveIntroCatalogParentBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload produces a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveIntroCatalogParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root; attaching, if
        // requested, happens through the explicit addView below.
        View root = inflater.inflate(R.layout.item_live_intro_catalog_parent, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveIntroCatalogParentBinding bind(@NonNull View rootView) {
        // id keeps the ID of the view being looked up, so a missing one can be reported by name.
        int id;
        // ivArrow is checked first, so a root lacking it fails immediately with R.id.ivArrow in id
        // and no further lookups. A failure on tvTitle instead means ivArrow, rlDirectory and
        // tvNumber were all found first.
        missingId: {
            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rlDirectory;
            RelativeLayout rlDirectory = ViewBindings.findChildViewById(rootView, id);
            if (rlDirectory == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // The cast requires the inflated or supplied root to be a LinearLayout.
            return new ItemLiveIntroCatalogParentBinding((LinearLayout) rootView, ivArrow,
                    rlDirectory, tvNumber, tvTitle, tvTopTitle);
        }
        // Converts the saved ID into its resource name so the exception says which view was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
