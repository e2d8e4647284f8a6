/*
 * Binds the layout_multi_menu_recyclerview view, whose root is itself the RecyclerView. inflate
 * builds it and bind casts the root, so no child lookup is done and nothing can be reported
 * missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

/**
 * A view binding for the layout 'layout_multi_menu_recyclerview.xml' resource.
 */
public final class LayoutMultiMenuRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView rv;

  public LayoutMultiMenuRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rv) {
    this.root = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMultiMenuRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutMultiMenuRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_multi_menu_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutMultiMenuRecyclerviewBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView when null is
    // passed despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv and root are the same object, the layout's root RecyclerView exposed under both names, so
    // code may use either. A root of another type throws ClassCastException here.
    RecyclerView rv = (RecyclerView) rootView;

    return new LayoutMultiMenuRecyclerviewBinding((RecyclerView) rootView, rv);
  }
}
