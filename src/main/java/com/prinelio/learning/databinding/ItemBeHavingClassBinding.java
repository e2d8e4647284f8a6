/*
 * Holds typed references to the views of the item_be_having_class layout: a LinearLayout root with
 * two ShapeTextView children and one AppCompatTextView. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or pass an already inflated view straight to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent,
 * throwing an error that names it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemBeHavingClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvJoin;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ShapeTextView tvStatus;

  public ItemBeHavingClassBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvJoin,
      @NonNull AppCompatTextView tvName, @NonNull ShapeTextView tvStatus) {
    this.rootView = rootView;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeHavingClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeHavingClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view (attachToRoot is false), and addView below does the
    // attaching, so the returned root is always the layout's own root and never the parent.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_be_having_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeHavingClassBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the first child that was not found, and the error message can name it.
    int id;
    missingId: {
      id = R.id.tvJoin;
      ShapeTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBeHavingClassBinding((LinearLayout) rootView, tvJoin, tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
