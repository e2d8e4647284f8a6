/*
 * Inflates or binds the frg_behaving_class layout and exposes its PageRefreshLayout root twice, as
 * rootView and as stateLayout, together with the RecyclerView with id rv. Inflation always goes
 * through bind. bind performs one lookup and throws, naming the id, if it fails.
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

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class FrgBehavingClassBinding implements ViewBinding {
  @NonNull
  public final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final PageRefreshLayout stateLayout;

  public FrgBehavingClassBinding(@NonNull PageRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull PageRefreshLayout stateLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgBehavingClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgBehavingClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.frg_behaving_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgBehavingClassBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is reused rather than searched for as a child, so this cast throws
      // ClassCastException if the root is another view type.
      PageRefreshLayout stateLayout = (PageRefreshLayout) rootView;

      return new FrgBehavingClassBinding((PageRefreshLayout) rootView, rv, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
