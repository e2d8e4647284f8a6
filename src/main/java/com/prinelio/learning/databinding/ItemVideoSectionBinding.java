/*
 * Holds typed references to the item_video_section layout: a LinearLayout root, a plain View with
 * ID line, an inner LinearLayout and a title TextView. Creation always ends in bind, which finds
 * the three children by ID in the order line, llVideo, tvSectionTitle. bind throws on the first
 * absent child instead of returning a partial binding.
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

import com.prinelio.learning.R;

public final class ItemVideoSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class with this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvSectionTitle;

  public ItemVideoSectionBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llVideo, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llVideo = llVideo;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind receives the layout root. A requested attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup, id keeps the failing ID for the error message. If both line and llVideo
    // are absent, only line is reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The three children were found in the steps above.
      return new ItemVideoSectionBinding((LinearLayout) rootView, line, llVideo, tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
