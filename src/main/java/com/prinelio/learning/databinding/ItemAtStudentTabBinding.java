/*
 * Wraps a tab item layout whose root view is itself the TextView that shows the name, so bind
 * needs no child lookup.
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

public final class ItemAtStudentTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView nameText;

  public ItemAtStudentTabBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    // nameText and rootView refer to the same TextView.
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtStudentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtStudentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand, only when asked, after inflating without attaching.
    View root = inflater.inflate(R.layout.item_at_student_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtStudentTabBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is rootView. A root that
    // is not a TextView fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView nameText = (TextView) rootView;
    return new ItemAtStudentTabBinding((TextView) rootView, nameText);
  }
}
