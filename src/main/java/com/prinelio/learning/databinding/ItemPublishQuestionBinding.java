/*
 * Gives typed access to the item_publish_question layout: a ShapeRelativeLayout root with a check
 * box, an edit text and a text view. inflate builds the view tree and hands it to bind, which
 * looks up the three children in a fixed order and stops at the first one missing. The returned
 * object only holds references, so it stays valid as long as that view tree does.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemPublishQuestionBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final AppCompatEditText etSore;

  @NonNull
  public final AppCompatTextView tv;

  public ItemPublishQuestionBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatCheckBox cb, @NonNull AppCompatEditText etSore,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.cb = cb;
    this.etSore = etSore;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps parent-derived layout
    // params while leaving attachment to the caller.
    View root = inflater.inflate(R.layout.item_publish_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishQuestionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // first missing view. If cb is absent, etSore and tv are never looked up.
    missingId: {
      id = R.id.cb;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.etSore;
      AppCompatEditText etSore = ViewBindings.findChildViewById(rootView, id);
      if (etSore == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ShapeRelativeLayout.
      return new ItemPublishQuestionBinding((ShapeRelativeLayout) rootView, cb, etSore, tv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
