/*
 * Inflates or binds the frg_course_detial_list layout and holds its NestedScrollView root plus six
 * child views found by id. Both inflate overloads end in bind, which resolves the children in a
 * fixed order and stops at the first one that is absent, naming its resource. For four of the six
 * children (ivArrow, llSelectSchool, rv and tvSelectSchool) the field names differ from the layout
 * ids. Code that matches a field to its view must therefore go by the constructor's parameter
 * order and the ids used in bind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.RefreshSlideLayout;

public final class FrgCourseDetialListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final RelativeLayout selectSchoolLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshSlideLayout slideLayout;

  @NonNull
  public final TextView selectSchoolText;

  public FrgCourseDetialListBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout llSelectSchool,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull RefreshSlideLayout slideLayout, @NonNull TextView tvSelectSchool) {
    this.rootView = rootView;
    this.arrowImage = ivArrow;
    this.selectSchoolLayout = llSelectSchool;
    this.refreshLayout = refreshLayout;
    this.recyclerView = rv;
    this.slideLayout = slideLayout;
    this.selectSchoolText = tvSelectSchool;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseDetialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseDetialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. A given parent only shapes the root's
    // layout params, and the manual addView needs it non-null.
    View root = inflater.inflate(R.layout.frg_course_detial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseDetialListBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // With six sequential lookups, id always holds the first missing one. For example, if rv and
    // tvSelectSchool are both absent, the block is left at rv, and the message ends with that
    // resource's name.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.llSelectSchool;
      RelativeLayout selectSchoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSchoolLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout id rv fills the recyclerView field.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slideLayout;
      RefreshSlideLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectSchool;
      TextView selectSchoolText = ViewBindings.findChildViewById(rootView, id);
      if (selectSchoolText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a NestedScrollView. It runs only
      // after all six lookups have succeeded.
      return new FrgCourseDetialListBinding((NestedScrollView) rootView, arrowImage,
          selectSchoolLayout, refreshLayout, recyclerView, slideLayout, selectSchoolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
