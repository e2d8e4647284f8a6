/*
 * Provides typed access to the frg_course_notice layout: a CoordinatorLayout root with a
 * SwipeMenuRecyclerView, a PageRefreshLayout and an AppCompatTextView. Inflating always ends in
 * bind. bind looks up the three children by id in a fixed order and returns the holder when all
 * are present. Otherwise it throws NullPointerException naming the first id not found. The holder
 * keeps the views in final fields for the caller's lifetime of use.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class FrgCourseNoticeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView rv;

  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvNoticeCount;

  /**
   * Stores the root and three children unchanged. No lookup or validation happens here, only in
   * bind.
   */
  public FrgCourseNoticeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeMenuRecyclerView rv, @NonNull PageRefreshLayout stateLayout,
      @NonNull AppCompatTextView tvNoticeCount) {
    this.rootView = rootView;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvNoticeCount = tvNoticeCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's root and uses parent only for
    // layout params. The manual addView then requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frg_course_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseNoticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the throw below.
    int id;
    // Lookups go rv, stateLayout, tvNoticeCount. When rv and tvNoticeCount are both absent, the
    // error names rv, because id still holds R.id.rv at the break.
    missingId: {
      id = R.id.rv;
      // The id must belong to a SwipeMenuRecyclerView, not just any RecyclerView, since the result
      // is typed that way.
      SwipeMenuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvNoticeCount;
      AppCompatTextView tvNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a CoordinatorLayout.
      return new FrgCourseNoticeBinding((CoordinatorLayout) rootView, rv, stateLayout,
          tvNoticeCount);
    }
    // Resolves the int id to a resource name such as package:id/stateLayout for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
