/*
 * Wraps the layout_option layout, whose root is a single TextView with no child views bound.
 * Inflating or binding produces a binding that exposes only that TextView through the field and
 * getRoot.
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

public final class LayoutOptionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TextView root. A requested attach then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionBinding bind(@NonNull View rootView) {
    // The null root is the only case rejected here, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a TextView or a subclass of it.
    return new LayoutOptionBinding((TextView) rootView);
  }
}
