/*
 * Wraps the layout_attachment layout, whose root is itself an AppCompatTextView with no child
 * views to look up. Inflating and binding both yield a binding that exposes only that root, via
 * the field and getRoot.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

public final class LayoutAttachmentBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public LayoutAttachmentBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the root. addView then needs a non-null parent when
    // attaching is requested.
    View root = inflater.inflate(R.layout.layout_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not an AppCompatTextView.
    return new LayoutAttachmentBinding((AppCompatTextView) rootView);
  }
}
