/*
 * Gives typed access to the fragment_discuss views: a LinearLayout root with a top LinearLayout,
 * topic and chapter texts, a PageRefreshLayout and a RecyclerView. Both inflate overloads inflate
 * unattached and call bind. bind can also take an already inflated root. bind searches for the
 * five required children in a fixed order and either builds the binding or throws for the first
 * absent view. The root field is private and returned by getRoot.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

/** Binds R.layout.fragment_discuss. */
public final class FragmentDiscussBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDiscuss;

  /**
   * Private, so instances only come from bind, once all five views are present.
   */
  private FragmentDiscussBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop, @NonNull TextView topicText, @NonNull TextView chapterText, @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvDiscuss) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.topicText = topicText;
    this.chapterText = chapterText;
    this.refresh = refresh;
    this.rvDiscuss = rvDiscuss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the XML root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first so a break can report it. The order is llTop, topicText,
    // chapterText, refresh, rvDiscuss. For example, if topicText and rvDiscuss are both missing,
    // only topicText appears in the message.
    missingId: {
      id = R.id.llTop;
      // llTop is searched as a child of the root. The root itself is also a LinearLayout but is
      // held separately in rootView.
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.topicText;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      id = R.id.chapterText;
      TextView chapterText = ViewBindings.findChildViewById(rootView, id);
      if (chapterText == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvDiscuss;
      RecyclerView rvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscuss == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentDiscussBinding((LinearLayout) rootView, llTop, topicText, chapterText, refresh, rvDiscuss);
    }
    // Reached only through a break. getResourceName renders the missing id as package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
