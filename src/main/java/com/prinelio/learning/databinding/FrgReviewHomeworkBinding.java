/*
 * Holds typed references to the views of the frg_review_homework layout: a CoordinatorLayout root
 * holding a PageRefreshLayout, a RecyclerView and a TextView. Both inflate overloads end in bind,
 * which looks up each child by ID and either returns a binding with every field set or throws. A
 * caller therefore never gets a binding with a null view field, and the final fields are set once
 * in the constructor.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class FrgReviewHomeworkBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTips;

  public FrgReviewHomeworkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgReviewHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgReviewHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the layout's own root rather than the parent, and bind needs that root. The parent is still
    // passed so the root gets its layout params from it.
    View root = inflater.inflate(R.layout.frg_review_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgReviewHomeworkBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, and reaching the
    // return means all three views were found. Lookups run in a fixed order, so if rv and tvTips
    // are both absent the message names rv.
    missingId: {
      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a CoordinatorLayout.
      return new FrgReviewHomeworkBinding((CoordinatorLayout) rootView, refreshLayout, rv, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
