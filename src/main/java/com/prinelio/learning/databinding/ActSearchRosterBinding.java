/*
 * Gives typed access to the act_search_roster layout: a search field with its delete icon, search
 * bar and cancel text, plus a RecyclerView inside a PageRefreshLayout. inflate builds the view
 * tree detached, adds it to the parent only when asked, and hands it to bind. bind resolves all
 * six children in a fixed order before the constructor runs, so every field is set once a binding
 * exists.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

import net.csdn.roundview.RoundLinearLayout;

/** The ViewBinding for R.layout.act_search_roster. */
public final class ActSearchRosterBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextInputEditText searchInput;

  @NonNull public final AppCompatImageView inputDelete;

  @NonNull public final RoundLinearLayout searchLayout;

  @NonNull public final RecyclerView rosterList;

  @NonNull public final PageRefreshLayout refreshLayout;

  @NonNull public final AppCompatTextView cancelText;

  /**
   * Layout IDs and field names differ here. The stateLayout argument is a PageRefreshLayout kept
   * as refreshLayout, and rv is kept as rosterList.
   */
  public ActSearchRosterBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etSearch,
      @NonNull AppCompatImageView ivInputDel, @NonNull RoundLinearLayout llSearch,
      @NonNull RecyclerView rv, @NonNull PageRefreshLayout stateLayout,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.searchInput = etSearch;
    this.inputDelete = ivInputDel;
    this.searchLayout = llSearch;
    this.rosterList = rv;
    this.refreshLayout = stateLayout;
    this.cancelText = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout parameters.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.act_search_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchRosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss. If everything up to llSearch is found
    // but rv is absent, id is left as R.id.rv, and stateLayout and tvCancel are not looked for.
    missingId: {
      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivInputDel;
      AppCompatImageView ivInputDel = ViewBindings.findChildViewById(rootView, id);
      if (ivInputDel == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RoundLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, because the cast throws ClassCastException for any other
      // root.
      return new ActSearchRosterBinding((LinearLayout) rootView, etSearch, ivInputDel, llSearch, rv,
          stateLayout, tvCancel);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the exception text is readable. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
