/*
 * Binds the frg_select_question layout, whose root is a RefreshSlideLayout holding a RecyclerView
 * and a PageRefreshLayout. The inflate overloads pass the inflated root to bind, which finds both
 * children by ID before building the binding. If a child is missing, it raises a
 * NullPointerException that names it.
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

public final class FrgSelectQuestionBinding implements ViewBinding {

  @NonNull
  public final RefreshSlideLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final PageRefreshLayout stateLayout;

  public FrgSelectQuestionBinding(@NonNull RefreshSlideLayout rootView,
      @NonNull RecyclerView rv, @NonNull PageRefreshLayout stateLayout) {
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
  public static FrgSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the RefreshSlideLayout itself. Adding it afterwards
    // with addView gives the same attached result while keeping that reference.
    View root = inflater.inflate(R.layout.frg_select_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSelectQuestionBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // rv is looked up before stateLayout, so when both are absent the error names rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RefreshSlideLayout, otherwise
      // ClassCastException is thrown instead of a binding.
      return new FrgSelectQuestionBinding((RefreshSlideLayout) rootView, rv, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
