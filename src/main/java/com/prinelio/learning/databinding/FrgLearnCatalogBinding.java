/*
 * Inflates or binds the frg_learn_catalog layout, holding its RefreshSlideLayout root, the
 * RecyclerView with id rv and the StateLayout with id stateLayout. Unlike the bindings above whose
 * stateLayout is the root itself, here stateLayout is a child found by id, so it can be reported
 * missing. Both inflate overloads end in bind, which throws on the first absent child.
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
import com.prinelio.learning.ui.widget.RefreshSlideLayout;

public final class FrgLearnCatalogBinding implements ViewBinding {
  @NonNull
  public final RefreshSlideLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout stateLayout;

  public FrgLearnCatalogBinding(@NonNull RefreshSlideLayout rootView, @NonNull RecyclerView rv,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RefreshSlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLearnCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLearnCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. Passing attachToParent true triggers addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.frg_learn_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLearnCatalogBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // rv is looked up before stateLayout, so when both are absent the exception names rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RefreshSlideLayout. It is reached
      // only after both children are found.
      return new FrgLearnCatalogBinding((RefreshSlideLayout) rootView, rv, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
