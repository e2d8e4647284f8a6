/*
 * Wraps the fragment_introduce layout: a StateLayout root that holds a RecyclerView. inflate loads
 * the layout and hands its root to bind. bind finds the RecyclerView by ID and builds the object,
 * or throws a NullPointerException naming the missing view.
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

public final class FragmentIntroduceBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final RecyclerView introduceList;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentIntroduceBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView rvIntroduce, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.introduceList = rvIntroduce;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not parent. Attaching, when
    // requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the throw below can report which view was missing.
      id = R.id.rvIntroduce;
      RecyclerView rvIntroduce = ViewBindings.findChildViewById(rootView, R.id.rvIntroduce);
      if (rvIntroduce == null) {
        break missingId;
      }

      // The root serves as the StateLayout, so stateLayout and rootView point to the same view.
      // Any other root type fails this cast with ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentIntroduceBinding((StateLayout) rootView, rvIntroduce, stateLayout);
    }
    // Only a missing rvIntroduce reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
