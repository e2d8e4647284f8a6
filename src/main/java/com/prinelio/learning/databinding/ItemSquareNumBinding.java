/*
 * Holds the single ShapeTextView of the item_square_num layout, whose root must be a FrameLayout.
 * The inflate overloads build the tree and pass it to bind. bind finds the text view by id below
 * the root and throws a NullPointerException naming that id when it is absent.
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
import com.hjq.shape.view.ShapeTextView;
import com.prinelio.learning.R;

/** Binds R.layout.item_square_num. */
public final class ItemSquareNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView textView;

  private ItemSquareNumBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_square_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      ShapeTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The unchecked cast raises ClassCastException if the given root is not a FrameLayout.
      return new ItemSquareNumBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
