/*
 * View binding for the catalog parent row layout with a LinearLayout root. bind finds the ivExpand
 * icon, the rlParentItem container and the title by id under the root, stopping at the first one
 * that is absent, and only then constructs the binding. inflate always inflates unattached and
 * routes through bind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemCourseDetialCatalogParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final ShapeRelativeLayout rlParentItem;

  @NonNull
  public final TextView tvTitle;

  public ItemCourseDetialCatalogParentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivExpand, @NonNull ShapeRelativeLayout rlParentItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.rlParentItem = rlParentItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetialCatalogParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach give a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetialCatalogParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_course_detial_catalog_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetialCatalogParentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still set to the
    // view it was looking for.
    missingId: {
      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rlParentItem;
      ShapeRelativeLayout rlParentItem = ViewBindings.findChildViewById(rootView, id);
      if (rlParentItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast without a check.
      return new ItemCourseDetialCatalogParentBinding((LinearLayout) rootView, ivExpand, rlParentItem,
          tvTitle);
    }
    // For example, if ivExpand is missing, the exception names the resource of R.id.ivExpand,
    // because id was never advanced past it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
