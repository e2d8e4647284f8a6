/*
 * Holds typed references to the item_video_progess layout: a LinearLayout root containing a
 * CircleProgressView and a TextView. Both inflate overloads end in bind, which finds the two
 * children by ID. If one is absent, bind throws a NullPointerException naming the first missing
 * child, so a returned binding never has a null field.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.prinelio.learning.R;

public final class ItemVideoProgessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleProgressView cpvVideo;

  @NonNull
  public final TextView tvVideoCount;

  public ItemVideoProgessBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView cpvVideo, @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.cpvVideo = cpvVideo;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoProgessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoProgessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the view handed to bind is the layout root. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_progess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoProgessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Only two lookups happen here. If cpvVideo is missing, the block exits before tvVideoCount is
    // searched, so the error names cpvVideo.
    missingId: {
      id = R.id.cpvVideo;
      CircleProgressView cpvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cpvVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new ItemVideoProgessBinding((LinearLayout) rootView, cpvVideo, tvVideoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
