/*
 * Holds typed references to the item_cancellaition layout, whose root is a LinearLayout containing
 * llCancellation, two plain views (margin and margin2) and tvTitle. inflate builds the view tree
 * and passes it to bind. bind requires all four children to be present, and otherwise throws a
 * NullPointerException naming the first one that is missing.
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

public final class ItemCancellaitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * llCancellation is a child found by id, a separate view from rootView, which is the inflated
   * root itself.
   */
  @NonNull
  public final LinearLayout llCancellation;

  /**
   * margin and margin2 are typed as plain View, so any view class with those ids satisfies bind.
   */
  @NonNull
  public final View margin;

  @NonNull
  public final View margin2;

  @NonNull
  public final TextView tvTitle;

  public ItemCancellaitionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancellation, @NonNull View margin, @NonNull View margin2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCancellation = llCancellation;
    this.margin = margin;
    this.margin2 = margin2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancellaitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancellaitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the view is added to it below, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cancellaition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancellaitionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Lookups run in the order llCancellation, margin, margin2, tvTitle, and the first null breaks
    // out, so only that id is reported.
    missingId: {
      id = R.id.llCancellation;
      LinearLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.margin2;
      View margin2 = ViewBindings.findChildViewById(rootView, id);
      if (margin2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemCancellaitionBinding((LinearLayout) rootView, llCancellation, margin, margin2,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
