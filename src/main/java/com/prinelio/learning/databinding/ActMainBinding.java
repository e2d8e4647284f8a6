/*
 * Wraps the act_main layout, holding typed references to its root LinearLayout, a bottom
 * navigation bar and a ViewPager2 so callers skip repeated lookups. Both inflate overloads end in
 * bind, which finds each child by ID and builds the instance. The one-argument form inflates
 * without a parent. The fields are final, so an instance keeps the same views once built.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinelio.learning.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given; bind is the path that checks each one for null before calling this.
   */
  public ActMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, while false
    // defers attaching so attachToParent alone decides; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block on its first miss, skipping construction; e.g. with
    // bottomBar found but viewPager absent, id is left at R.id.viewPager and the exception names
    // that view.
    missingId: {
      id = R.id.bottomBar;
      BottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActMainBinding((LinearLayout) rootView, bottomBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
