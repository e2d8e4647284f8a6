/*
 * Holds typed references to the course-notice layout's list, its page-refresh container and the
 * notice-count text. inflate creates the activity_course_notice tree, and bind looks up the three
 * ids in order. It throws for the first one missing, so a returned binding has no null fields.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class ActivityCourseNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView rv;

  /**
   * Found under the stateLayout id and typed as PageRefreshLayout.
   */
  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvNoticeCount;

  public ActivityCourseNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView rv, @NonNull PageRefreshLayout stateLayout,
      @NonNull AppCompatTextView tvNoticeCount) {
    this.rootView = rootView;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvNoticeCount = tvNoticeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_notice, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after break it names the view that was not found.
    missingId: {
      id = R.id.rv;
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

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityCourseNoticeBinding((LinearLayout) rootView, rv, stateLayout,
          tvNoticeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
