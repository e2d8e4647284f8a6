/*
 * Binds the pop_replay layout: a LinearLayout root with a MaterialButton, an AppCompatEditText, an
 * ImageView and a RoundRelativeLayout. inflate turns the resource into a view tree and passes it
 * to bind. bind resolves btnPublish, etComment, ivComment and rlInput by id in that order and
 * throws for the first one absent. llToComment is not looked up: it is the root itself, so the
 * binding exposes the root under two names.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;

import net.csdn.roundview.RoundRelativeLayout;

public final class PopReplayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnPublish;

    @NonNull
    public final AppCompatEditText etComment;

    @NonNull
    public final ImageView ivComment;

    /**
     * Same object as rootView, set from the root cast in bind.
     */
    @NonNull
    public final LinearLayout llToComment;

    @NonNull
    public final RoundRelativeLayout rlInput;

    public PopReplayBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPublish, @NonNull AppCompatEditText etComment, @NonNull ImageView ivComment, @NonNull LinearLayout llToComment, @NonNull RoundRelativeLayout rlInput) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
        this.etComment = etComment;
        this.ivComment = ivComment;
        this.llToComment = llToComment;
        this.rlInput = rlInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when present, only provides layout parameters at this step. addView below
        // attaches the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopReplayBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId:
        {
            id = R.id.btnPublish;
            MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.etComment;
            AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.ivComment;
            ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            // The root is reused here instead of searched for, so this step cannot break out. It
            // throws ClassCastException if rootView is not a LinearLayout.
            LinearLayout llToComment = (LinearLayout) rootView;

            // rlInput is looked up after the root assignment, so a tree missing both ivComment and
            // rlInput reports ivComment.
            id = R.id.rlInput;
            RoundRelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
            if (rlInput == null) {
                break missingId;
            }

            return new PopReplayBinding((LinearLayout) rootView, btnPublish, etComment, ivComment, llToComment, rlInput);
        }
        // Reached only by break, with id naming the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
