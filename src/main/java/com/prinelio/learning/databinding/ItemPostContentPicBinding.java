/*
 * Binds the item_post_content_pic layout, whose root is itself the SquareImageView, so rootView
 * and image end up as the same object. There is no child lookup: bind only checks for null and
 * casts the inflated view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.SquareImageView;

public final class ItemPostContentPicBinding implements ViewBinding {
  @NonNull
  public final SquareImageView rootView;

  @NonNull
  public final SquareImageView image;

  public ItemPostContentPicBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView iv) {
    this.rootView = rootView;
    this.image = iv;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostContentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostContentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_content_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostContentPicBinding bind(@NonNull View rootView) {
    // Explicit check so a null view fails here with the message "rootView", rather than producing
    // a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareImageView view = (SquareImageView) rootView;

    // Passing the same cast view twice makes image an alias of the root. A root of any other type
    // throws ClassCastException at the cast above.
    return new ItemPostContentPicBinding((SquareImageView) rootView, view);
  }
}
