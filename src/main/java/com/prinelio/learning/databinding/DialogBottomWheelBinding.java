/*
 * Binds the dialog_bottom_link... no — binds the dialog_bottom_wheel layout: a rounded linear root
 * holding a WheelPicker and title, cancel and confirm texts. Callers inflate through one of the
 * two inflate methods, which end in bind, or call bind on a root they already have. Each child is
 * found by id once and kept in a final field.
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
import com.ycuwq.datepicker.WheelPicker;

import net.csdn.roundview.RoundLinearLayout;

public final class DialogBottomWheelBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout root;

  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public DialogBottomWheelBinding(@NonNull RoundLinearLayout rootView,
      @NonNull WheelPicker picker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens separately afterwards. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomWheelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it naming the first missing view.
    // Lookup order is picker, tvCancel, tvConfirm, tvTitle, which decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.picker;
      WheelPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomWheelBinding((RoundLinearLayout) rootView, picker, tvCancel,
          tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
