/*
 * Produces a typed holder for the item_learn_catalog_item_question layout. The inflate overloads
 * create the view tree, and bind checks seven children in declaration order, from tvType to line,
 * against the LinearLayout root. The first absent child ends the search with a
 * NullPointerException naming its id. Any binding that is returned therefore has every field
 * filled.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.view.ShapeTextView;
import com.prinelio.learning.R;

/** Binds R.layout.item_learn_catalog_item_question. */
public final class ItemLearnCatalogItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ShapeTextView children, tvType and tvButton, must be that class in the layout for the
   * typed lookups to succeed.
   */
  @NonNull
  public final ShapeTextView tvType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * rlPoint and tvPoint are looked up separately, so tvPoint is found anywhere under the root,
   * whether or not it sits inside rlPoint.
   */
  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final ShapeTextView tvButton;

  @NonNull
  public final View line;

  private ItemLearnCatalogItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvType, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull RelativeLayout rlPoint, @NonNull TextView tvPoint, @NonNull ShapeTextView tvButton, @NonNull View line) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.rlPoint = rlPoint;
    this.tvPoint = tvPoint;
    this.tvButton = tvButton;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnCatalogItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCatalogItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeps attach false during inflation so the parent's layout params apply, then adds the view
    // itself. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_learn_catalog_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCatalogItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and each one first stores its id. For example, if tvPoint is the
    // only missing child, the four lookups before it succeed and id is R.id.tvPoint when the block
    // is left.
    missingId: {
      id = R.id.tvType;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.rlPoint;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvButton;
      ShapeTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.line;
      // Plain View, so whatever widget the layout puts at this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemLearnCatalogItemQuestionBinding((LinearLayout) rootView, tvType, tvTitle, tvTime, rlPoint, tvPoint, tvButton, line);
    }
    // Looks up the resource name of the failing id for the message; an id with no resource entry
    // would itself make getResourceName throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
