/*
 * Binds the activity_video_play layout, a FrameLayout root with a single CustomPlayer child.
 * inflate creates the views and passes the root to bind. bind finds the player by id and throws a
 * NullPointerException naming it if it is absent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.prinelio.learning.player.CustomPlayer;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Must be a CustomPlayer in the layout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomPlayer player;

  public ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull CustomPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here, so a break always means the player view is missing.
    missingId: {
      id = R.id.player;
      CustomPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
