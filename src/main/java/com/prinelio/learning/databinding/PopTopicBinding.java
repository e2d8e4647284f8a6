/*
 * Binds the pop_topic layout, a FrameLayout root wrapping one RecyclerView that bind finds by id.
 * inflate creates the tree and delegates to bind, and getRoot hands back the FrameLayout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class PopTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found below the root by id; any adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvTopic;

  public PopTopicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTopic) {
    this.rootView = rootView;
    this.rvTopic = rvTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTopicBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only id that can reach the error message is rvTopic's.
    missingId: {
      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout or a subclass, or it throws
      // ClassCastException.
      return new PopTopicBinding((FrameLayout) rootView, rvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
