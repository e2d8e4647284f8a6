/*
 * Holds references to the act_live_list layout's LinearLayout root and five child views: two image
 * views, a swipe-menu RecyclerView, a page-refresh layout and a title text view. inflate inflates
 * the layout detached, optionally adds the root to a parent, and calls bind. bind finds the
 * children by id in field order and constructs the holder once all five are present, or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class ActLiveListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SwipeMenuRecyclerView rv;

  /**
   * Typed as PageRefreshLayout; the view carrying R.id.stateLayout must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActLiveListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBack, @NonNull SwipeMenuRecyclerView rv,
      @NonNull PageRefreshLayout stateLayout, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment is done explicitly below, so the
    // returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.act_live_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id unchanged, so the message below reports exactly which of
    // the five views was absent.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      SwipeMenuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActLiveListBinding((LinearLayout) rootView, ivAdd, ivBack, rv, stateLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
