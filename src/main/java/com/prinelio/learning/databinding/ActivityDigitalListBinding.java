/*
 * Binds a list screen layout made of a filter row with two selectable areas and their labels, plus
 * a paged refresh container and a RecyclerView, all under a LinearLayout root. Callers inflate
 * through either inflate overload or pass an existing root to bind; both reach bind, which finds
 * the seven children by id in declaration order. The first child that cannot be found stops the
 * lookup and raises an exception naming it, so no partly filled binding is ever returned. The
 * fields are final and hold only the view references found at bind time.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class ActivityDigitalListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout selectLayout1;

  @NonNull
  public final LinearLayout selectLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectText1;

  @NonNull
  public final TextView selectText2;

  public ActivityDigitalListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterLayout, @NonNull PageRefreshLayout refreshLayout,
      @NonNull LinearLayout selectLayout1, @NonNull LinearLayout selectLayout2,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectText1,
      @NonNull TextView selectText2) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.refreshLayout = refreshLayout;
    this.selectLayout1 = selectLayout1;
    this.selectLayout2 = selectLayout2;
    this.recyclerView = recyclerView;
    this.selectText1 = selectText1;
    this.selectText2 = selectText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false makes it compute layout params from
    // parent without adding the view, so the explicit addView below receives correctly sized
    // params.
    View root = inflater.inflate(R.layout.activity_digital_list, parent, false);
    // attachToParent true requires a non-null parent; with the single-argument inflate it is
    // always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still holds the failing id.
    // Example: if rlSelect2 and tvSelect1 are both missing, the lookups for llFilter,
    // refreshLayout and rlSelect1 succeed, rlSelect2 fails, and the message names rlSelect2 while
    // tvSelect1 is never checked.
    missingId: {
      id = R.id.llFilter;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlSelect1;
      LinearLayout selectLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout1 == null) {
        break missingId;
      }

      id = R.id.rlSelect2;
      LinearLayout selectLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSelect1;
      TextView selectText1 = ViewBindings.findChildViewById(rootView, id);
      if (selectText1 == null) {
        break missingId;
      }

      id = R.id.tvSelect2;
      TextView selectText2 = ViewBindings.findChildViewById(rootView, id);
      if (selectText2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException after all child lookups pass.
      return new ActivityDigitalListBinding((LinearLayout) rootView, filterLayout, refreshLayout,
          selectLayout1, selectLayout2, recyclerView, selectText1, selectText2);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
