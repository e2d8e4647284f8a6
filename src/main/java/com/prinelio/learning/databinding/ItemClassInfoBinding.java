/*
 * Gives typed access to item_class_info, a FrameLayout root holding one ShapeTextView named tv.
 * inflate creates the view without attaching it, adds it to the parent if asked, then calls bind.
 * bind finds tv by id or throws an error naming the missing id's resource.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemClassInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tv;

  public ItemClassInfoBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below rather than by the inflater, so the returned root is
    // the layout itself.
    View root = inflater.inflate(R.layout.item_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path can name the id that was missing.
    int id;
    missingId: {
      id = R.id.tv;
      ShapeTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemClassInfoBinding((FrameLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
