/*
 * Binds the list layout into one object with direct fields. Its RefreshSlideLayout root holds a
 * PageRefreshLayout and a RecyclerView. inflate builds the view tree and passes its root to bind,
 * which looks up each required child by ID and fails fast if one is absent. getRoot returns that
 * same root, so the caller can install it as its content.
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
import com.prinelio.learning.ui.widget.RefreshSlideLayout;

public final class FrgListBinding implements ViewBinding {
  @NonNull
  public final RefreshSlideLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  public FrgListBinding(@NonNull RefreshSlideLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RefreshSlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break out of this block leaves it on the first
    // missing view, and the message below names that view. refreshLayout is checked before rv, so
    // if both are absent only refreshLayout is reported.
    missingId: {
      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FrgListBinding((RefreshSlideLayout) rootView, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
