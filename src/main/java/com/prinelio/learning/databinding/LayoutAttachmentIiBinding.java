/*
 * Wraps the layout_attachment_ii layout, whose root is an AppCompatTextView with no child views
 * bound. Either inflate overload or bind produces a binding that exposes only that root through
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

public final class LayoutAttachmentIiBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public LayoutAttachmentIiBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentIiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. An attach is done by addView only
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_attachment_ii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentIiBinding bind(@NonNull View rootView) {
    // No child lookups exist, so a null root is the only case rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException unless the view is an AppCompatTextView.
    return new LayoutAttachmentIiBinding((AppCompatTextView) rootView);
  }
}
