/*
 * Typed wrapper for the header_camera layout, which exposes only its root ShapeLinearLayout.
 * inflate builds the tree, and bind casts the root without any child lookups.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class HeaderCameraBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  public HeaderCameraBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; a true attachToParent adds the root by
    // hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.header_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCameraBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView; a root of another class fails in the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderCameraBinding((ShapeLinearLayout) rootView);
  }
}
