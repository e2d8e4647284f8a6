/*
 * Holds typed references to the fragment_course_note views: a LinearLayout root with a
 * PageRefreshLayout and a RecyclerView. Both inflate overloads inflate the layout without
 * attaching and then call bind. bind looks up the two required children by id and builds the
 * binding only when both exist, otherwise it throws naming the first one absent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

/** Binds R.layout.fragment_course_note. */
public final class FragmentCourseNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNote;

  /**
   * Private, so instances only come from bind, after both views have been found.
   */
  private FragmentCourseNoteBinding(@NonNull LinearLayout rootView, @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvNote) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvNote = rvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so its own root is returned. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_course_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it naming the missing view. refresh is
    // checked before rvNote, so if both are absent only refresh is reported.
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

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentCourseNoteBinding((LinearLayout) rootView, refresh, rvNote);
    }
    // Reached only through a break. getResourceName gives the package:id/name form of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
