/*
 * Binds the act_bbs_square layout: a root LinearLayout holding an app bar, a fragment container,
 * three image views, a filter bar and five text views, each exposed as a final field. Callers
 * either inflate the layout through one of the inflate overloads, which hand the new tree to bind,
 * or call bind directly on a view they already hold. bind checks the eleven children in a fixed
 * order and throws on the first one that is absent. A binding returned by bind therefore has every
 * field set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActBbsSquareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llFilterBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEssence;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * An object built directly holds whatever views are passed in; only the bind path confirms that
   * they came from the layout.
   */
  public ActBbsSquareBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout barLayout,
      @NonNull FragmentContainerView fcv, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llFilterBar, @NonNull TextView tvAll, @NonNull TextView tvEssence,
      @NonNull TextView tvFilter, @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.fcv = fcv;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivSearch = ivSearch;
    this.llFilterBar = llFilterBar;
    this.tvAll = tvAll;
    this.tvEssence = tvEssence;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  /**
   * Returns the view bind received, already narrowed to LinearLayout by the cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is neither attached nor given
   * parent layout parameters.
   */
  @NonNull
  public static ActBbsSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBbsSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build layout
    // parameters for the root while the actual add is deferred to the next step.
    View root = inflater.inflate(R.layout.act_bbs_square, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBbsSquareBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup first stores its id in the shared variable, so a break leaves the failing id
    // there for the error path after the block.
    missingId: {
      id = R.id.barLayout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.fcv;
      FragmentContainerView fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llFilterBar;
      LinearLayout llFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvEssence;
      TextView tvEssence = ViewBindings.findChildViewById(rootView, id);
      if (tvEssence == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout this cast throws ClassCastException, reached
      // only after all eleven lookups succeed.
      return new ActBbsSquareBinding((LinearLayout) rootView, barLayout, fcv, ivBack, ivEdit,
          ivSearch, llFilterBar, tvAll, tvEssence, tvFilter, tvTitle, tvTop);
    }
    // The name has the form package:id/entry, such as "com.prinelio.learning:id/fcv".
    String missingId = rootView.getResources().getResourceName(id);
    // With tvAll and tvTop both absent, the message names tvAll, the earlier of the two in lookup
    // order, and tvTop is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
