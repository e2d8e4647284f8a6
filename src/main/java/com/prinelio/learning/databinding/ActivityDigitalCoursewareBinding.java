/*
 * Binds a layout whose LinearLayout root holds a PageRefreshLayout and a RecyclerView, exposing
 * both as final fields. Inflating and binding share one path: each inflate overload ends in bind.
 * bind resolves each child by id in a fixed order and either returns a fully populated binding or
 * throws. No state is kept beyond the three view references.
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

public final class ActivityDigitalCoursewareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityDigitalCoursewareBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater derive layout params from it
    // while leaving the add to the explicit addView call; a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.activity_digital_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalCoursewareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run refreshDigital then rvDigital; if both are absent only refreshDigital is
    // reported, because the first failure jumps straight past the rest.
    missingId: {
      id = R.id.refreshDigital;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDigital;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException even
      // when both children were found.
      return new ActivityDigitalCoursewareBinding((LinearLayout) rootView, refreshLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
