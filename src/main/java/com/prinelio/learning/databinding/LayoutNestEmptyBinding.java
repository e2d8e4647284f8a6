/*
 * Wraps the layout_nest_empty layout, whose root is a NestedScrollView with no child views bound.
 * Both inflate overloads pass the inflated root to bind, which wraps it and exposes only that root
 * through the field and getRoot.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

public final class LayoutNestEmptyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LayoutNestEmptyBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNestEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNestEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the scroll view itself. The optional addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_nest_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNestEmptyBinding bind(@NonNull View rootView) {
    // Without children to look up, this null check is the only validation performed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the view to be a NestedScrollView, or a ClassCastException follows.
    return new LayoutNestEmptyBinding((NestedScrollView) rootView);
  }
}
