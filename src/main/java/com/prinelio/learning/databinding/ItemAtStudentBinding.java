/*
 * Holds typed references to the four child views of a student list item whose root is a
 * LinearLayout. inflate creates the item_at_student layout and hands it to bind. bind looks up
 * each child by id and either builds the binding or throws an error naming the first id it could
 * not find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAtStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  public ItemAtStudentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cb,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemAtStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The view is added
    // by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_at_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order: checkbox, head image, name, number.
   */
  @NonNull
  public static ItemAtStudentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // A break leaves the labeled block before the return and reaches the throw with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.cb;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemAtStudentBinding((LinearLayout) rootView, cb, ivHead, tvName, tvNo);
    }
    // The error message uses the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
