/*
 * Binds the live plan screen. inflate parses R.layout.activity_live_plan, optionally attaches it,
 * and passes the root to bind. bind requires a refresh layout and a RecyclerView under that root,
 * and throws NullPointerException naming the first one missing.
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

public final class ActivityLivePlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLivePlan;

  @NonNull
  public final RecyclerView rvLivePlan;

  public ActivityLivePlanBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout refreshLivePlan, @NonNull RecyclerView rvLivePlan) {
    this.rootView = rootView;
    this.refreshLivePlan = refreshLivePlan;
    this.rvLivePlan = rvLivePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout parameters. The
    // explicit addView then attaches, and it dereferences parent, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlanBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, report its id.
    int id;
    // Lookups run in order: refreshLivePlan, then rvLivePlan. If both are missing, the message
    // names refreshLivePlan, because the first break ends the search.
    missingId: {
      id = R.id.refreshLivePlan;
      PageRefreshLayout refreshLivePlan = ViewBindings.findChildViewById(rootView, id);
      if (refreshLivePlan == null) {
        break missingId;
      }

      id = R.id.rvLivePlan;
      RecyclerView rvLivePlan = ViewBindings.findChildViewById(rootView, id);
      if (rvLivePlan == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new ActivityLivePlanBinding((LinearLayout) rootView, refreshLivePlan, rvLivePlan);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
