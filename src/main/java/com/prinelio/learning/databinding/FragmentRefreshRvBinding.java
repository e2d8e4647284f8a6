/*
 * Wraps the views of the fragment_refresh_rv layout in typed final fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required child by id and
 * returns the holder, or throws naming the first id it could not find. The root must be a
 * RefreshSlideLayout that contains a PageRefreshLayout and a RecyclerView.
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

public final class FragmentRefreshRvBinding implements ViewBinding {
  @NonNull
  public final RefreshSlideLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  public FragmentRefreshRvBinding(@NonNull RefreshSlideLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RefreshSlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshRvBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached, and no container supplies layout params for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // inflate then returns the layout's own root rather than the parent. Attaching is done by hand
    // afterwards, so a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_refresh_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshRvBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the throw below.
    int id;
    // The variable id always holds the id of the last lookup tried, so after a break it names the
    // view that failed.
    missingId: {
      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RefreshSlideLayout, so only a root from
      // this layout, or one shaped like it, can be bound.
      return new FragmentRefreshRvBinding((RefreshSlideLayout) rootView, refresh, rv);
    }
    // getResourceName turns the int id into a readable name such as package:id/rv. If both views
    // are missing, only refresh is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
