/*
 * View binding for the homework list layout, holding a LinearLayout root with a tab strip, a
 * paging refresh layout and a list. The field names differ from the layout ids: recyclerView comes
 * from id rv, refreshLayout from id stateLayout, and tabLayout from id tab. bind resolves those
 * three ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class ActHomeworkListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Parameter names follow the layout ids while the fields use descriptive names, so argument
   * order matters more than the names: list, then refresh layout, then tabs.
   */
  public ActHomeworkListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull PageRefreshLayout stateLayout,
      @NonNull DslTabLayout tab) {
    this.rootView = rootView;
    this.recyclerView = rv;
    this.refreshLayout = stateLayout;
    this.tabLayout = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Like the act_doc binding, it inflates detached and calls addView only when asked, so the
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomeworkListBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the error message names the exact missing view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      // The view under id stateLayout must be a PageRefreshLayout even though the id suggests a
      // state view.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs the layout's root element to
      // be a LinearLayout.
      return new ActHomeworkListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
