/*
 * Binds the common_title_layout view tree, whose root is an AppBarLayout holding a back icon, a
 * publish text and a title text. inflate creates the tree, optionally adds it to a parent and
 * passes the root to bind. bind casts the root and looks up each of the three children by id,
 * failing on the first one missing. The returned holder stores the root twice, as rootView and as
 * appBar, so both fields point to the same object. The data-binding implementations for the
 * update-password and web-view layouts reuse bind on their included title view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class CommonTitleLayoutBinding implements ViewBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView publishText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public CommonTitleLayoutBinding(@NonNull com.google.android.material.appbar.AppBarLayout rootView,
                                    @NonNull com.google.android.material.appbar.AppBarLayout appBar,
                                    @NonNull androidx.appcompat.widget.AppCompatImageView ivBack,
                                    @NonNull androidx.appcompat.widget.AppCompatTextView tvPublish,
                                    @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backIcon = ivBack;
        this.publishText = tvPublish;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public com.google.android.material.appbar.AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
        // The root is cast to AppBarLayout here, so a root of any other type throws
        // ClassCastException before any child lookup.
        com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) rootView;

        int id;

        // Children are checked in order: back icon, then publish text, then title text. The
        // exception names the first missing one.
        id = R.id.ivBack;
        androidx.appcompat.widget.AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            // The message is built from getResourceName(id), so it carries the id's resource name
            // rather than the raw integer.
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvPublish;
        androidx.appcompat.widget.AppCompatTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
        if (tvPublish == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvTitle;
        androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        // Passes the same cast root as both rootView and appBar, so getRoot() and appBar return
        // one view.
        return new CommonTitleLayoutBinding((com.google.android.material.appbar.AppBarLayout) rootView, appBar,
            ivBack, tvPublish, tvTitle);
    }


    @NonNull
    public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }



    @NonNull
    public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attach false returns the AppBarLayout root itself, which bind needs. The
        // parent is used only for layout params.
        View root = inflater.inflate(R.layout.common_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any of bind's missing-view exceptions reach the caller of inflate unchanged.
        return bind(root);
    }


}
