/*
 * View binding for the item_class_tab layout, whose root is a single TextView, so there are no
 * child views to look up. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent by hand when asked, and then pass it to bind.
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

public final class ItemClassTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemClassTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_tab, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassTabBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with a message naming rootView, instead of passing
    // null into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView; any other root type throws
    // ClassCastException.
    return new ItemClassTabBinding((TextView) rootView);
  }
}
