/*
 * Wraps the item_rejected layout: a rounded relative root holding a circular head image, a status
 * image, a LinearLayout container and three text views. Both inflate overloads build the tree and
 * feed it to bind. bind searches for the six children in declaration order, throws on the first
 * one missing, and otherwise builds the binding. Callers use getRoot for the row view and the
 * typed fields to fill it, without further id lookups.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundRelativeLayout;

public final class ItemRejectedBinding implements ViewBinding {
    @NonNull
    public final RoundRelativeLayout rootView;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final LinearLayout llRedoCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvRejectTime;

    /**
     * Keeps each view as given; the constructor performs no checks, so a binding built directly
     * rather than through bind carries no guarantee that its views share a tree.
     */
    public ItemRejectedBinding(@NonNull RoundRelativeLayout rootView, @NonNull CircleImageView ivHead,
            @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout llRedoCount, @NonNull TextView tvName,
            @NonNull TextView tvNumber, @NonNull TextView tvRejectTime) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivStatus = ivStatus;
        this.llRedoCount = llRedoCount;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvRejectTime = tvRejectTime;
    }

    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRejectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRejectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent lets the inflater create layout params suited to it while leaving the
        // root detached; the following addView attaches it only on request. With attachToParent
        // true, a null parent causes a NullPointerException.
        View root = inflater.inflate(R.layout.item_rejected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRejectedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits at the first null lookup with id still naming that view. With
        // ivHead and ivStatus present but llRedoCount absent, the message reports llRedoCount and
        // the three text views are not searched.
        missingId: {
            id = R.id.ivHead;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.llRedoCount;
            // findChildViewById returns a generic type, so the cast happens at this assignment. A
            // view with this id that is not a LinearLayout throws a ClassCastException here
            // instead of breaking out.
            LinearLayout llRedoCount = ViewBindings.findChildViewById(rootView, id);
            if (llRedoCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvRejectTime;
            TextView tvRejectTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectTime == null) {
                break missingId;
            }

            // The root cast to RoundRelativeLayout happens last, after every child lookup has
            // succeeded.
            return new ItemRejectedBinding((RoundRelativeLayout) rootView, ivHead, ivStatus, llRedoCount, tvName,
                    tvNumber, tvRejectTime);
        }
        // Converts the failing integer id into its resource name so that the exception identifies
        // the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
