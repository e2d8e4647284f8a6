/*
 * View binding for a layout whose root is itself the catalog TextView, so bind gives rootView and
 * tvCatalogItem the same object.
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

public final class ItemCourseDetialCatalogBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvCatalogItem;

  public ItemCourseDetialCatalogBinding(@NonNull TextView rootView,
      @NonNull TextView tvCatalogItem) {
    this.rootView = rootView;
    this.tvCatalogItem = tvCatalogItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetialCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetialCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_detial_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetialCatalogBinding bind(@NonNull View rootView) {
    // A null root would cast to null without error, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup: the root is cast directly, which throws ClassCastException if it is
    // not a TextView.
    TextView tvCatalogItem = (TextView) rootView;

    return new ItemCourseDetialCatalogBinding((TextView) rootView, tvCatalogItem);
  }
}
