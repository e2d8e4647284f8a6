/*
 * Wraps the item_video layout, whose root is the video player, so bind needs no child lookup and
 * both fields hold one view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final StandardGSYVideoPlayer rootView;

  @NonNull
  public final StandardGSYVideoPlayer video;

  public ItemVideoBinding(@NonNull StandardGSYVideoPlayer rootView,
      @NonNull StandardGSYVideoPlayer video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public StandardGSYVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the player, not the parent, comes back for bind; the parent is joined
    // afterwards and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the player is the root view itself
    StandardGSYVideoPlayer video = (StandardGSYVideoPlayer) rootView;
    // Both casts throw ClassCastException if the layout root is not a StandardGSYVideoPlayer.
    return new ItemVideoBinding((StandardGSYVideoPlayer) rootView, video);
  }
}
