/*
 * Wraps the fragment_catalogue layout, whose root is a StateLayout holding a RecyclerView. inflate
 * loads the layout and calls bind. bind finds the RecyclerView by ID and then builds the object,
 * or throws if the RecyclerView is absent.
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

public final class FragmentCatalogueBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentCatalogueBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView rvChapter, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.chapterList = rvChapter;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvChapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, R.id.rvChapter);
      if (rvChapter == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself is the StateLayout. rootView and stateLayout
      // therefore refer to the same object, and the cast throws ClassCastException for any other
      // root type.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentCatalogueBinding((StateLayout) rootView, rvChapter, stateLayout);
    }
    // Only a missing rvChapter leads here. getResourceName turns its numeric ID into the full
    // resource name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
