/*
 * Holds typed references to the views of the item_class_detail_menu layout, which is a
 * RelativeLayout root with a divider view and two text views. Both inflate overloads inflate the
 * layout and then call bind, and bind also accepts a view that was inflated elsewhere. bind looks
 * up each child by id in a fixed order and stops at the first one it cannot find, reporting that
 * id's resource name, so a layout edit that drops or renames a view fails at bind time.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemClassDetailMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View lineMenu;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemCount;

  public ItemClassDetailMenuBinding(@NonNull RelativeLayout rootView, @NonNull View lineMenu,
      @NonNull TextView tvItem, @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.lineMenu = lineMenu;
    this.tvItem = tvItem;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params; attaching is done by hand
    // below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_class_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassDetailMenuBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last
    int id;
    missingId: {
      id = R.id.lineMenu;
      View lineMenu = ViewBindings.findChildViewById(rootView, id);
      if (lineMenu == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemClassDetailMenuBinding((RelativeLayout) rootView, lineMenu, tvItem,
          tvItemCount);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
