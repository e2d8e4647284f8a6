/*
 * Inflates or binds the frg_course_detial_rating layout, keeping its RefreshSlideLayout root, the
 * RecyclerView with id recyclerView and the PageRefreshLayout with id refreshLayout. Both inflate
 * overloads hand the new view to bind. bind checks the two children in a fixed order and throws
 * with the first missing id's resource name.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.RefreshSlideLayout;

public final class FrgCourseDetialRatingBinding implements ViewBinding {
  @NonNull
  public final RefreshSlideLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  public FrgCourseDetialRatingBinding(@NonNull RefreshSlideLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshSlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseDetialRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseDetialRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, the manual addView requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.frg_course_detial_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseDetialRatingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // recyclerView is checked before refreshLayout, so if both are absent the exception reports
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated top view is a
      // RefreshSlideLayout.
      return new FrgCourseDetialRatingBinding((RefreshSlideLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
