/*
 * Binds the fragment_course_directory layout, a NestedScrollView root containing a StateLayout and
 * a RecyclerViewAtViewPager2 list. bind resolves the list first, then the state layout, and builds
 * the binding only if both exist. If either is missing, it throws an error naming the first
 * missing id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.RecyclerViewAtViewPager2;

public final class FragmentCourseDirectoryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * rvDirectory and stateLayout are both looked up from the root, not from each other.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvDirectory;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentCourseDirectoryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerViewAtViewPager2 rvDirectory, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rvDirectory = rvDirectory;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the NestedScrollView root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_course_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvDirectory;
      RecyclerViewAtViewPager2 rvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectory == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Any other type fails this cast, and only after both
      // child lookups have passed.
      return new FragmentCourseDirectoryBinding((NestedScrollView) rootView, rvDirectory,
          stateLayout);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, if only the stateLayout lookup failed, the message names stateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
