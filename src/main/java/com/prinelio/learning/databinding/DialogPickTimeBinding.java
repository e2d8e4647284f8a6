/*
 * Binds the dialog_pick_time layout, in which a rounded linear root holds an HourAndMinutePicker,
 * hour and minute texts, and title, cancel and confirm texts. Callers either inflate, which runs
 * bind on the new root, or bind a root they already have. bind finds all six children by id before
 * any object is built, so a returned binding never has a missing view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.ycuwq.datepicker.time.HourAndMinutePicker;

import net.csdn.roundview.RoundLinearLayout;

public final class DialogPickTimeBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout root;

  @NonNull
  public final HourAndMinutePicker timePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the arguments directly without null checks; only bind ensures every view was found
   * first.
   */
  public DialogPickTimeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull HourAndMinutePicker timePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.timePicker = timePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built; the inflater does not attach. When
    // attachToParent is true, addView is called on the parent, so it must not be null.
    View root = inflater.inflate(R.layout.dialog_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break carries the first missing id out of the block.
    // Checks run timePicker, tvCancel, tvConfirm, tvHour, tvMinute, tvTitle. With tvHour and
    // tvMinute both missing, only tvHour is reported.
    missingId: {
      id = R.id.timePicker;
      HourAndMinutePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a RoundLinearLayout; another root type throws
      // ClassCastException at this cast.
      return new DialogPickTimeBinding((RoundLinearLayout) rootView, timePicker, tvCancel,
          tvConfirm, tvHour, tvMinute, tvTitle);
    }
    // Converts the failing numeric id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
