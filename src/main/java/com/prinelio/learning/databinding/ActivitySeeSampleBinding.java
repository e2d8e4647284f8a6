/*
 * Holds typed references to the views of the activity_see_sample layout: a LinearLayout root with
 * an included title layout, a PageRefreshLayout and a RecyclerView. Both inflate overloads inflate
 * the layout and then call bind. Callers may also pass an already inflated root straight to bind.
 * bind looks up each required child by id and throws as soon as one is absent.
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
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

/** Binds R.layout.activity_see_sample. */
public final class ActivitySeeSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvSample;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private ActivitySeeSampleBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayoutBinding title, @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvSample) {
    this.rootView = rootView;
    this.title = title;
    this.refresh = refresh;
    this.rvSample = rvSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the layout's own root comes back rather
    // than the parent. Attaching is done by hand below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_see_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeSampleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id still names the view that was not
    // found. Lookups run in the order title, refresh, rvSample, so only the first absent one is
    // reported.
    missingId: {
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title is an included layout, so its root is wrapped in its own binding rather than
      // stored as a plain view.
      CommonTitleLayoutBinding binding_title = CommonTitleLayoutBinding.bind(titleView);

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvSample;
      RecyclerView rvSample = ViewBindings.findChildViewById(rootView, id);
      if (rvSample == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySeeSampleBinding((LinearLayout) rootView, binding_title, refresh, rvSample);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
