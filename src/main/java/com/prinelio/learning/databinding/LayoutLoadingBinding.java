/*
 * Binds the layout_loading view tree, a LinearLayout root with one ProgressBar child. inflate
 * builds the views and passes the root to bind. bind finds the ProgressBar by id, or throws
 * NullPointerException naming the id if it is absent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

/**
 * A view binding for the layout 'layout_loading.xml' resource.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ProgressBar ivLoading;

  public LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar ivLoading) {
    this.root = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned value is the layout root, not parent. It is
    // added to parent only afterwards, which requires a non-null parent when attachToParent is
    // true.
    View view = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block exits only when ivLoading is not found, which leaves
    // id set to R.id.ivLoading for the message.
    missingId: {
      id = R.id.ivLoading;
      ProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
