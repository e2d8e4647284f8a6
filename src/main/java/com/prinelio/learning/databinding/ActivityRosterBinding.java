/*
 * Binds the activity_roster layout to six child views under a LinearLayout root. Inflation runs
 * through inflate, which hands the root to bind. bind resolves each id in declaration order and
 * constructs the binding only after all lookups succeed. The first id with no matching view ends
 * the search and is reported in a NullPointerException, so a layout change that drops or renames
 * one of these ids fails as soon as the binding is created.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.RecyclerViewAtViewPager2;

public final class ActivityRosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Declared with the project's RecyclerViewAtViewPager2 type. The layout view under this id must
   * be that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rv;

  /**
   * A PageRefreshLayout, bound the same way as the other children.
   */
  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvStudentCount;

  public ActivityRosterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llFilter,
      @NonNull RecyclerViewAtViewPager2 rv, @NonNull PageRefreshLayout stateLayout,
      @NonNull TextView tvFilter, @NonNull TextView tvStudentCount) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvFilter = tvFilter;
    this.tvStudentCount = tvStudentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The explicit addView step below handles attaching, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRosterBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved. After a break it identifies the missing view.
    int id;
    // A failed lookup jumps past the return to the throw below. A full pass returns the binding
    // from inside the block.
    missingId: {
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerViewAtViewPager2 rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvStudentCount;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityRosterBinding((LinearLayout) rootView, ivSearch, llFilter, rv, stateLayout,
          tvFilter, tvStudentCount);
    }
    // The id's resource name makes the failure message point at the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
