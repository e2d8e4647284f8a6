/*
 * Binds the frg_roster layout: a CoordinatorLayout root holding an AppCompatImageView, a
 * LinearLayout, two TextViews, a PageRefreshLayout and a RecyclerViewAtViewPager2. inflate always
 * goes through bind, which finds all six children by ID in the order the fields are declared and
 * throws on the first one that is absent, so every field of a returned binding is non-null.
 * getRoot returns the same CoordinatorLayout stored in rootView.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.RecyclerViewAtViewPager2;

public final class FrgRosterBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerViewAtViewPager2 rv;

  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvStudentCount;

  public FrgRosterBinding(@NonNull CoordinatorLayout rootView,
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while the
    // returned view stays the inflated root. Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.frg_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgRosterBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // All six lookups share one exit: a null result breaks out of the block and leaves id at the
    // failing view. For example, if llFilter and tvFilter are both missing, the search stops at
    // llFilter, the second lookup, and the later ones never run.
    missingId: {
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv;
      // The cast needs the view with this ID to be a RecyclerViewAtViewPager2. A plain
      // RecyclerView in the layout would raise ClassCastException here, not the missing-view
      // error.
      RecyclerViewAtViewPager2 rv = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvStudentCount;
      TextView tvStudentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      return new FrgRosterBinding((CoordinatorLayout) rootView, ivSearch, llFilter, rv, stateLayout,
          tvFilter, tvStudentCount);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
