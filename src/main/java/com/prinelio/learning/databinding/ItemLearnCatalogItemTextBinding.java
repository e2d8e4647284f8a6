/*
 * Gives typed access to the item_learn_catalog_item_text layout. inflate creates the tree, and
 * bind finds tvType, tvTitle, tvDes and line under the LinearLayout root, in that order. The first
 * child that cannot be found stops the lookups and raises a NullPointerException naming it, so a
 * returned binding never has an empty field.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.view.ShapeTextView;
import com.prinelio.learning.R;

/** Binds R.layout.item_learn_catalog_item_text. */
public final class ItemLearnCatalogItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDes;

  /**
   * Typed only as View, so any widget kind at this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  private ItemLearnCatalogItemTextBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvType, @NonNull TextView tvTitle, @NonNull TextView tvDes, @NonNull View line) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvTitle = tvTitle;
    this.tvDes = tvDes;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnCatalogItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCatalogItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply, then added afterwards.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_learn_catalog_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCatalogItemTextBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return. For example, a missing tvDes leaves id at
    // R.id.tvDes, and that name goes into the exception.
    missingId: {
      id = R.id.tvType;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new ItemLearnCatalogItemTextBinding((LinearLayout) rootView, tvType, tvTitle, tvDes, line);
    }
    // Only the first missing view is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
