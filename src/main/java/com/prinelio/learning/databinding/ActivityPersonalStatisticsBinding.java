/*
 * Captures the thirteen child views of the personal statistics layout as typed fields. These are a
 * head image, a circular progress view, a RecyclerView and text views for name, number, school,
 * college, profession, class, data and video figures. bind looks the views up one at a time in a
 * fixed order and constructs the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Both inflate overloads end in bind,
 * so they share that check.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPersonalStatisticsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final CircleProgressView pvVideo;

    /**
     * Filled from the view whose id is rv, so the field name and the layout id differ.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * tvClass, tvCollege, tvProfession and tvSchool are typed as plain TextView, while the other
     * text fields are AppCompatTextView. Each lookup in bind must use the matching type, or
     * assigning its result throws ClassCastException.
     */
    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvCollege;

    @NonNull
    public final AppCompatTextView tvData;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final TextView tvProfession;

    @NonNull
    public final TextView tvSchool;

    @NonNull
    public final AppCompatTextView tvVideo;

    @NonNull
    public final AppCompatTextView tvVideoRate;

    @NonNull
    public final AppCompatTextView tvVideoRateHint;

    /**
     * Only stores the given references and performs no lookups or checks; bind is what verifies
     * that the views exist.
     */
    public ActivityPersonalStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivHead, @NonNull CircleProgressView pvVideo,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvClass,
            @NonNull TextView tvCollege, @NonNull AppCompatTextView tvData,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNumber,
            @NonNull TextView tvProfession, @NonNull TextView tvSchool,
            @NonNull AppCompatTextView tvVideo, @NonNull AppCompatTextView tvVideoRate,
            @NonNull AppCompatTextView tvVideoRateHint) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.pvVideo = pvVideo;
        this.recyclerView = recyclerView;
        this.tvClass = tvClass;
        this.tvCollege = tvCollege;
        this.tvData = tvData;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvProfession = tvProfession;
        this.tvSchool = tvSchool;
        this.tvVideo = tvVideo;
        this.tvVideoRate = tvVideoRate;
        this.tvVideoRateHint = tvVideoRateHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView below does the attaching. Passing
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_personal_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalStatisticsBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // The lookups run in a fixed order, so when several views are missing the message names
        // only the earliest one. For example, if both ivHead and pvVideo are absent, only ivHead
        // is reported.
        missingId: {
            id = R.id.ivHead;
            ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.pvVideo;
            // CircleProgressView is the third-party progress view type; a view with this id of any
            // other type fails on assignment.
            CircleProgressView pvVideo = ViewBindings.findChildViewById(rootView, id);
            if (pvVideo == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvClass;
            TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.tvCollege;
            TextView tvCollege = ViewBindings.findChildViewById(rootView, id);
            if (tvCollege == null) {
                break missingId;
            }

            id = R.id.tvData;
            AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvProfession;
            TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
            if (tvProfession == null) {
                break missingId;
            }

            id = R.id.tvSchool;
            TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
            if (tvSchool == null) {
                break missingId;
            }

            id = R.id.tvVideo;
            AppCompatTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.tvVideoRate;
            AppCompatTextView tvVideoRate = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRate == null) {
                break missingId;
            }

            id = R.id.tvVideoRateHint;
            AppCompatTextView tvVideoRateHint = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRateHint == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPersonalStatisticsBinding((LinearLayout) rootView, ivHead, pvVideo,
                    recyclerView, tvClass, tvCollege, tvData, tvName, tvNumber, tvProfession,
                    tvSchool, tvVideo, tvVideoRate, tvVideoRateHint);
        }
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
