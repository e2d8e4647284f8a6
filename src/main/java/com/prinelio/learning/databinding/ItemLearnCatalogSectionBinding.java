/*
 * Gives typed access to the item_learn_catalog_section layout. inflate builds the tree, and bind
 * looks up five children in order, from dropView to tvProgress. llSection is not looked up at all:
 * it is the root view itself, cast to LinearLayout. The first absent child stops the lookups with
 * a NullPointerException naming it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinelio.learning.R;

/** Binds R.layout.item_learn_catalog_section. */
public final class ItemLearnCatalogSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llSection;

  @NonNull
  public final AppCompatImageView dropView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView ivFinish;

  /**
   * The field name is spelled prgressView, matching the layout id R.id.prgressView used in the
   * lookup.
   */
  @NonNull
  public final ProgressBar prgressView;

  @NonNull
  public final TextView tvProgress;

  private ItemLearnCatalogSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSection, @NonNull AppCompatImageView dropView, @NonNull TextView tvTitle, @NonNull AppCompatImageView ivFinish, @NonNull ProgressBar prgressView, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.llSection = llSection;
    this.dropView = dropView;
    this.tvTitle = tvTitle;
    this.ivFinish = ivFinish;
    this.prgressView = prgressView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCatalogSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply, then added manually.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_learn_catalog_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCatalogSectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups begin with dropView, because llSection needs none. A missing ivFinish, for
    // example, leaves id at R.id.ivFinish when the block is left.
    missingId: {
      id = R.id.dropView;
      AppCompatImageView dropView = ViewBindings.findChildViewById(rootView, id);
      if (dropView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.prgressView;
      ProgressBar prgressView = ViewBindings.findChildViewById(rootView, id);
      if (prgressView == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llSection. Both casts require a LinearLayout
      // root and throw ClassCastException otherwise.
      return new ItemLearnCatalogSectionBinding((LinearLayout) rootView, (LinearLayout) rootView, dropView, tvTitle, ivFinish, prgressView, tvProgress);
    }
    // Names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
