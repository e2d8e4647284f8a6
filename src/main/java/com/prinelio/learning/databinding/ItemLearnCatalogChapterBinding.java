/*
 * Holds the views of one chapter row in the learning catalog, inflated from
 * item_learn_catalog_chapter. inflate creates the view tree and hands it to bind. bind looks up
 * the drop icon, the two open-time texts, the status label and the title by id in a fixed order,
 * and builds the binding only if every one is present. The first missing view ends the lookup with
 * a NullPointerException that names that view's resource.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemLearnCatalogChapterBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout root;

  @NonNull
  public final AppCompatImageView dropView;

  /**
   * This is the same object as root, because bind fills it from rootView itself rather than from a
   * child lookup.
   */
  @NonNull
  public final ShapeRelativeLayout chapterLayout;

  @NonNull
  public final TextView openTimeView;

  @NonNull
  public final TextView openTimeStartView;

  @NonNull
  public final ShapeTextView statusView;

  @NonNull
  public final TextView titleView;

  public ItemLearnCatalogChapterBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatImageView dropView, @NonNull ShapeRelativeLayout chapterLayout,
      @NonNull TextView openTimeView, @NonNull TextView openTimeStartView,
      @NonNull ShapeTextView statusView, @NonNull TextView titleView) {
    this.root = rootView;
    this.dropView = dropView;
    this.chapterLayout = chapterLayout;
    this.openTimeView = openTimeView;
    this.openTimeStartView = openTimeStartView;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLearnCatalogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView attaches the row when
    // attachToParent is true, before bind runs.
    View root = inflater.inflate(R.layout.item_learn_catalog_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCatalogChapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched. The
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.ivDrop;
      AppCompatImageView dropView = ViewBindings.findChildViewById(rootView, id);
      if (dropView == null) {
        break missingId;
      }

      // The root is cast to ShapeRelativeLayout before the remaining lookups, so a root of another
      // type fails here with ClassCastException.
      ShapeRelativeLayout chapterLayout = (ShapeRelativeLayout) rootView;

      id = R.id.tvOpenTime;
      TextView openTimeView = ViewBindings.findChildViewById(rootView, id);
      if (openTimeView == null) {
        break missingId;
      }

      id = R.id.tvOpenTimeStart;
      TextView openTimeStartView = ViewBindings.findChildViewById(rootView, id);
      if (openTimeStartView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // root and chapterLayout receive the same view, once as the binding's root and once as the
      // chapter layout field.
      return new ItemLearnCatalogChapterBinding((ShapeRelativeLayout) rootView, dropView,
          chapterLayout, openTimeView, openTimeStartView, statusView, titleView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
