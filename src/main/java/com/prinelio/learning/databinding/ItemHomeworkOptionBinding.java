/*
 * Wraps one homework option row, a RelativeLayout holding a single MaterialCheckBox, and exposes
 * both views as fields. The inflate overloads build the view tree from item_homework_option and
 * pass it to bind. bind looks up the check box by id and is the only place a binding object is
 * constructed.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemHomeworkOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  public ItemHomeworkOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox checkbox) {
    this.rootView = rootView;
    this.checkBox = checkbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent, when given, only supplies layout
    // parameters. The separate addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkOptionBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block, with id still holding the id of the failed
    // lookup for the error path below.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHomeworkOptionBinding((RelativeLayout) rootView, checkbox);
    }
    // Turns the numeric id into its resource name so the exception message names the view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
