/*
 * View binding for the catalog child row layout with a LinearLayout root. inflate builds the view
 * tree unattached and passes it to bind. bind looks up the btnTrial, line, tvTime and tvTitle
 * views by id and builds the binding only when all four are found. If one is missing, bind reports
 * that view's resource name in a NullPointerException.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeButton;

public final class ItemCourseDetialCatalogChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnTrial;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemCourseDetialCatalogChildBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnTrial, @NonNull View line, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTrial = btnTrial;
    this.line = line;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetialCatalogChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetialCatalogChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_detial_catalog_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetialCatalogChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on a break id still names the view that was
    // not found.
    missingId: {
      id = R.id.btnTrial;
      ShapeButton btnTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnTrial == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemCourseDetialCatalogChildBinding((LinearLayout) rootView, btnTrial, line,
          tvTime, tvTitle);
    }
    // Reached only by a break. For example, if tvTime is absent, the message ends with the
    // resource name of R.id.tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
