/*
 * Binds the item_programming_button layout, whose FrameLayout root holds a single required button.
 * inflate builds the layout and passes its root to bind, which finds the button by id and throws a
 * NullPointerException naming the id if it is absent; otherwise the constructor stores both views
 * in final fields.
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
import com.hjq.shape.view.ShapeButton;

public final class ItemProgrammingButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeButton doAgainButton;

  public ItemProgrammingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton btnDoAgain) {
    this.rootView = rootView;
    this.doAgainButton = btnDoAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent, when given, still supplies layout parameters; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_programming_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammingButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnDoAgain;
      ShapeButton btnDoAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDoAgain == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ItemProgrammingButtonBinding((FrameLayout) rootView, btnDoAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
