/*
 * Wraps the fragment_offline_statistics layout: a StateLayout root that holds a RecyclerView.
 * inflate loads the layout and then calls bind. bind finds the RecyclerView by ID and returns the
 * new object, or throws a NullPointerException naming the view when it is missing.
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

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

public final class FragmentOfflineStatisticsBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final RecyclerView statisticsList;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentOfflineStatisticsBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView rvStatistics, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.statisticsList = rvStatistics;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root. When attaching is requested
    // it happens afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_offline_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvStatistics;
      RecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, R.id.rvStatistics);
      if (rvStatistics == null) {
        break missingId;
      }

      // Rather than being looked up, the StateLayout is the root itself. rootView and stateLayout
      // therefore hold one object, and a different root type fails with ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentOfflineStatisticsBinding((StateLayout) rootView, rvStatistics,
          stateLayout);
    }
    // The only path here is a missing rvStatistics, whose resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
