/*
 * Wraps the course_tab_item layout, whose root is itself a TextView, so bind looks up no children.
 * It only rejects a null root and casts it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

public final class CourseTabItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CourseTabItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the TextView with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView below attaches it only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.course_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTabItemBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is the only case rejected by name. A
    // non-TextView root instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CourseTabItemBinding((TextView) rootView);
  }
}
