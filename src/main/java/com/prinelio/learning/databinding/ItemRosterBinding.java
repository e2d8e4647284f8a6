/*
 * Holds typed references to the views of the item_roster layout. inflate creates the layout, and
 * bind collects six required children by id, takes the root itself as rlItem and builds the
 * binding, so rootView and rlItem refer to the same ShapeRelativeLayout. bind throws on the first
 * missing child, naming its id.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemRosterBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * bind fills this with the root itself, so it is the same view as rootView.
   */
  @NonNull
  public final ShapeRelativeLayout rlItem;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSchool;

  public ItemRosterBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatImageView ivGender, @NonNull ShapeableImageView ivHead,
      @NonNull ShapeRelativeLayout rlItem, @NonNull TextView tvClass, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.rlItem = rlItem;
    this.tvClass = tvClass;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSchool = tvSchool;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to make layout params. Attaching happens below, and only if requested.
    View root = inflater.inflate(R.layout.item_roster, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break ends the block early, with id left at the lookup that failed, and the code goes on
    // to the throw.
    missingId: {
      id = R.id.ivGender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // This cast comes mid-sequence. If the root is not a ShapeRelativeLayout, ClassCastException
      // is thrown here before tvClass and the later views are looked up, even if one of them is
      // missing.
      ShapeRelativeLayout rlItem = (ShapeRelativeLayout) rootView;

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      // Both rootView and rlItem receive the same root object.
      return new ItemRosterBinding((ShapeRelativeLayout) rootView, ivGender, ivHead, rlItem,
          tvClass, tvName, tvNumber, tvSchool);
    }
    // Builds the message from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
