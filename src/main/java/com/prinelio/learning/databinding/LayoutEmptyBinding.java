/*
 * Wraps an inflated layout_empty view, whose root is a NestedScrollView, and keeps no child
 * references. Both inflate overloads end in bind, which casts the root and stores it as the only
 * field.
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

/**
 * A view binding for the layout 'layout_empty.xml' resource.
 */
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  public LayoutEmptyBinding(@NonNull NestedScrollView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // receives the NestedScrollView, and parent, when given, only supplies layout params. Parent
    // must be non-null if attachToParent is true.
    View view = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyBinding((NestedScrollView) rootView);
  }
}
