/*
 * Binds the topic pop-up layout: a LinearLayout root holding a divider view and a RecyclerView.
 * inflate builds the tree and calls bind, which finds line and then rv by id. bind throws with the
 * first missing view's name; otherwise it stores both in final fields for callers to fill and
 * style.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class PopBbsTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so no more specific view class is required for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  /**
   * Keeps the references without validation.
   */
  public PopBbsTopicBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.line = line;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBbsTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBbsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params and adds the root only when asked.
    View root = inflater.inflate(R.layout.pop_bbs_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBbsTopicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // line is looked up before rv, so when both are absent the message names line.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopBbsTopicBinding((LinearLayout) rootView, line, rv);
    }
    // The resource name of the id that failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
