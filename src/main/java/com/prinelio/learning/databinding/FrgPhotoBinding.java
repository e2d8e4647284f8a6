/*
 * Binds the frg_photo layout. inflate creates the tree and passes its root to bind, which finds
 * the PhotoView child with id photoView and casts the root to PhotoViewWrapper. The binding keeps
 * both references.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.photo.PhotoViewWrapper;
import com.github.chrisbanes.photoview.PhotoView;

public final class FrgPhotoBinding implements ViewBinding {
  @NonNull
  public final PhotoViewWrapper rootView;

  @NonNull
  public final PhotoView photoView;

  public FrgPhotoBinding(@NonNull PhotoViewWrapper rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoViewWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and the root is added by hand
    // afterwards. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgPhotoBinding bind(@NonNull View rootView) {
    int id;
    // If no view under the root has id photoView, the block is left by break and the id's resource
    // name goes into the NullPointerException message. Otherwise the root cast follows, and a root
    // of another type throws ClassCastException.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new FrgPhotoBinding((PhotoViewWrapper) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
