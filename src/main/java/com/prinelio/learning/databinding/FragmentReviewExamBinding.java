/*
 * Exposes the views of the fragment_review_exam layout: a LinearLayout root holding a
 * PageRefreshLayout, a RecyclerView and a TextView. Both inflate overloads create the tree and
 * delegate to bind. bind resolves the three children by id in a fixed order and builds the holder,
 * or throws NullPointerException naming the first missing id. Callers keep the returned object and
 * reach each view through its final fields instead of searching the tree again.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class FragmentReviewExamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTips;

  /**
   * Assigns the four views with no checks. bind is the only shown path that verifies each one
   * exists before calling this.
   */
  public FragmentReviewExamBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent for layout params. The caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached in the next step only when
    // asked, and then it must not be null.
    View root = inflater.inflate(R.layout.fragment_review_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewExamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the throw below.
    int id;
    // Lookups run in the order refreshLayout, rv, tvTips. For example, if rv is absent, id still
    // equals R.id.rv when the break jumps out, and tvTips is never searched.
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

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new FragmentReviewExamBinding((LinearLayout) rootView, refreshLayout, rv, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than a partly filled holder, so no
    // field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
