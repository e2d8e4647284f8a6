/*
 * Holds the views of one item row in the learning catalog, inflated from
 * item_learn_catalog_item_data with a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind finds seven child views by id in a fixed order: the horizontal scroll view, a
 * divider, the data column, the item container, and the button, title and type labels. The binding
 * is constructed only after every lookup succeeds; otherwise the first missing view is reported in
 * a NullPointerException.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemLearnCatalogItemDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Held as a plain View, so any view class under the line id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RelativeLayout itemDataLayout;

  @NonNull
  public final ShapeTextView buttonView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ShapeTextView typeView;

  public ItemLearnCatalogItemDataBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull View lineView,
      @NonNull LinearLayout dataLayout, @NonNull RelativeLayout itemDataLayout,
      @NonNull ShapeTextView buttonView, @NonNull TextView titleView,
      @NonNull ShapeTextView typeView) {
    this.root = rootView;
    this.scrollView = scrollView;
    this.lineView = lineView;
    this.dataLayout = dataLayout;
    this.itemDataLayout = itemDataLayout;
    this.buttonView = buttonView;
    this.titleView = titleView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLearnCatalogItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCatalogItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. addView attaches the row when
    // attachToParent is true, before bind runs.
    View root = inflater.inflate(R.layout.item_learn_catalog_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCatalogItemDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven lookups one shared exit. id holds the last id tried, so
    // the message names exactly the view that was missing.
    missingId: {
      id = R.id.hsv;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.rlItemData;
      RelativeLayout itemDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDataLayout == null) {
        break missingId;
      }

      id = R.id.tvButton;
      ShapeTextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvType;
      ShapeTextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The children may sit at any depth below it,
      // because findChildViewById searches under each direct child of the root.
      return new ItemLearnCatalogItemDataBinding((LinearLayout) rootView, scrollView, lineView,
          dataLayout, itemDataLayout, buttonView, titleView, typeView);
    }
    // Resolves the failing id to its resource name. For example, if only the tvType view is
    // absent, the message ends with the resource name for tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
