/*
 * Holds the two views of the courseware detail layout: a PageRefreshLayout and the RecyclerView of
 * courseware items. The inflate overloads build the view tree from
 * R.layout.activity_courseware_detail and pass its root to bind. bind resolves both children by id
 * and throws, naming the view, if either is absent.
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

public final class ActivityCoursewareDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Taken from the view with id refresh; coursewareList comes from rvCourseware.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView coursewareList;

  public ActivityCoursewareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvCourseware) {
    this.rootView = rootView;
    this.refreshLayout = refresh;
    this.coursewareList = rvCourseware;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false and the root is added by hand, so bind receives the inflated view
    // itself. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_courseware_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursewareDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvCourseware;
      RecyclerView rvCourseware = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseware == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCoursewareDetailBinding((LinearLayout) rootView, refresh, rvCourseware);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
