/*
 * Holds typed references to the photo layout: a frame-layout root, an index text view and a
 * ViewPager2. bind looks up both children by id and throws if either is absent. inflate builds the
 * layout and then calls bind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinelio.learning.R;

public final class ActPhotoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final ViewPager2 vp;

    public ActPhotoBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView tvIndex,
            @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.tvIndex = tvIndex;
        this.vp = vp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActPhotoBinding bind(@NonNull View rootView) {
        // viewId follows the lookup in progress: tvIndex first, then vp. If tvIndex is missing, vp
        // is never searched and the message names tvIndex.
        int viewId;

        viewId = R.id.tvIndex;
        TextView tvIndex = ViewBindings.findChildViewById(rootView, R.id.tvIndex);
        if (tvIndex != null) {
            viewId = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, R.id.vp);
            if (vp != null) {
                // The root is cast to FrameLayout, so a differently typed root fails here rather
                // than at the lookups.
                return new ActPhotoBinding((FrameLayout) rootView,
                        tvIndex, vp);
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only on request; parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.act_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
