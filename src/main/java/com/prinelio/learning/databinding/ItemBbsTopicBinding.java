/*
 * View binding for the item_bbs_topic layout, whose RelativeLayout root contains a title TextView
 * and a selection View. bind looks up both children by id in turn and stops at the first one that
 * is missing. It then either returns a binding holding the views or throws an exception naming the
 * missing id. inflate creates the layout and forwards the result to bind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemBbsTopicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the root view itself, exposed a second time under a separate name.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSelected;

  public ItemBbsTopicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull TextView tvTitle, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.item = item;
    this.tvTitle = tvTitle;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually only when attachToParent is true. A null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bbs_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as item. A root that is not a RelativeLayout throws ClassCastException
      // here, before either child is looked up.
      RelativeLayout item = (RelativeLayout) rootView;

      // id is updated before each lookup, so after a break it names the first child that was not
      // found. For example, if tvTitle is present and viewSelected is absent, the message names
      // viewSelected.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemBbsTopicBinding((RelativeLayout) rootView, item, tvTitle, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is reported as a NullPointerException carrying the full resource
    // name of its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
