/*
 * Holds typed references to the back button, title text and ViewPager2 of the offline class
 * layout, each looked up once by id. Both inflate overloads build the layout and hand the root to
 * bind. bind either returns a filled binding or throws an exception naming the first missing view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinelio.learning.R;

public final class ActivityOfflineClassTcBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ViewPager2 vpOffline;

    public ActivityOfflineClassTcBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle,
            @NonNull ViewPager2 vpOffline) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.vpOffline = vpOffline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineClassTcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineClassTcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching happens through addView below.
        // Passing attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_offline_class_tc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineClassTcBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Each lookup sets id before it searches, so breaking out of this block leaves id on the
        // view that was not found.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vpOffline;
            ViewPager2 vpOffline = ViewBindings.findChildViewById(rootView, id);
            if (vpOffline == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityOfflineClassTcBinding((LinearLayout) rootView, ivBack, tvTitle,
                    vpOffline);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
