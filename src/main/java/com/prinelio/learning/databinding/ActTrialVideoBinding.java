/*
 * Holds typed references to the trial video layout: a constraint-layout root and a TrialPlayer
 * child. bind looks the player up by id and throws naming the id if it is absent. inflate builds
 * the layout and then binds it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.prinelio.learning.player.TrialPlayer;

public final class ActTrialVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TrialPlayer videoPlayer;

    public ActTrialVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TrialPlayer videoPlayer) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActTrialVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump past the return to the shared error path,
        // with id still holding the id that was searched.
        missingId: {
            id = R.id.video_player;
            TrialPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Only reached when the player was found; the root must be a ConstraintLayout or the
            // cast fails.
            return new ActTrialVideoBinding((ConstraintLayout) rootView, videoPlayer);
        }
        // The missing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActTrialVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActTrialVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when attachToParent is true, so parent must
        // be non-null then.
        View root = inflater.inflate(R.layout.act_trial_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
