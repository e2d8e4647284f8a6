/*
 * Inflates or binds the fragment_note layout and keeps typed references to its RefreshSlideLayout
 * root, the PageRefreshLayout with id refresh and the RecyclerView with id rvNote. Both inflate
 * overloads end in bind. bind looks up each child by id and throws if one is absent, so a binding
 * returned by bind has all three fields non-null.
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

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  public final RefreshSlideLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNote;

  public FragmentNoteBinding(@NonNull RefreshSlideLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvNote) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvNote = rvNote;
  }

  @Override
  @NonNull
  public RefreshSlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups run in the order refresh, then rvNote. If both are absent, id still holds
    // R.id.refresh when the block is left, so the exception names refresh.
    missingId: {
      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvNote;
      RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a RefreshSlideLayout.
      return new FragmentNoteBinding((RefreshSlideLayout) rootView, refresh, rvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
