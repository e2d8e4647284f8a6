/*
 * Inflates or binds the frg_course_detial_intro layout, whose root is a NestedScrollView, and
 * exposes that root, a StateLayout with id stateLayout and a TextView with id tv. bind reuses the
 * root as scrollView and then looks up the other two in order. It throws with the resource name of
 * the first id it cannot find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

public final class FrgCourseDetialIntroBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView textView;

  public FrgCourseDetialIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsv, @NonNull StateLayout stateLayout,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.scrollView = nsv;
    this.stateLayout = stateLayout;
    this.textView = tv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseDetialIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseDetialIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so a null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.frg_course_detial_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseDetialIntroBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The root serves as scrollView, so rootView and scrollView end up as the same object. This
      // cast throws ClassCastException before any lookup if the root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The layout id is tv, while the field that holds this view is textView.
      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // When this line is reached, both lookups have succeeded, so id is no longer needed. The
      // same root is passed twice, as rootView and as scrollView.
      return new FrgCourseDetialIntroBinding((NestedScrollView) rootView, scrollView, stateLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
