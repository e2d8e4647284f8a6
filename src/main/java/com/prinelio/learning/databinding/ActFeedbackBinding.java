/*
 * Holds typed references to the views of the act_feedback layout so screens can reach them without
 * repeated lookups. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and then hand the root to bind. bind resolves six child views by id in a fixed order and
 * builds the holder only when all of them exist; otherwise it throws, naming the first id it did
 * not find. Every reference is final and set once in the constructor.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.SmoothCheckBox;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActFeedbackBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final SmoothCheckBox cbContact;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final LinearLayout llCheckContact;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tab;

  public ActFeedbackBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOK,
      @NonNull SmoothCheckBox cbContact, @NonNull TextInputEditText etFeedback,
      @NonNull LinearLayout llCheckContact, @NonNull StateLayout stateLayout,
      @NonNull DslTabLayout tab) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.cbContact = cbContact;
    this.etFeedback = etFeedback;
    this.llCheckContact = llCheckContact;
    this.stateLayout = stateLayout;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view has no parent and the top element's
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it only supplies layout params,
    // and the return value stays the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.act_feedback, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedbackBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing id, and
    // falling through to the return means all six were found. For example, a layout lacking
    // cbContact exits after the second lookup, and the message names cbContact's resource.
    missingId: {
      id = R.id.btnOK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.cbContact;
      SmoothCheckBox cbContact = ViewBindings.findChildViewById(rootView, id);
      if (cbContact == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.llCheckContact;
      LinearLayout llCheckContact = ViewBindings.findChildViewById(rootView, id);
      if (llCheckContact == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActFeedbackBinding((LinearLayout) rootView, btnOK, cbContact, etFeedback,
          llCheckContact, stateLayout, tab);
    }
    // Only reached after a break; getResourceName yields the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
