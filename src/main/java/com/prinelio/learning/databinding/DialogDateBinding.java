/*
 * Binds the dialog_date layout, whose rounded linear root holds a tab strip, a DatePicker, an
 * HourMinuteSecondPicker, and texts for title, date, time, cancel and confirm. A caller gets an
 * instance from inflate, which inflates the layout and then runs bind, or by calling bind on an
 * existing root. bind resolves all eight children by id before building the object. As a result a
 * returned binding has every field set, and a layout missing any of them fails at bind time rather
 * than on later use.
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

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;
import com.ycuwq.datepicker.date.DatePicker;
import com.ycuwq.datepicker.time.HourMinuteSecondPicker;

import net.csdn.roundview.RoundLinearLayout;

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout root;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final DslTabLayout dslTab;

  @NonNull
  public final HourMinuteSecondPicker timePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public DialogDateBinding(@NonNull RoundLinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull DslTabLayout dslTab, @NonNull HourMinuteSecondPicker timePicker,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.datePicker = datePicker;
    this.dslTab = dslTab;
    this.timePicker = timePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and gives it no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params. Attaching, when
    // asked, happens before bind, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves id naming the view that was not found.
    // Lookups run in the order datePicker, dslTab, timePicker, tvCancel, tvConfirm, tvDate,
    // tvTime, tvTitle. So if timePicker and tvDate are both missing, only timePicker is reported.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dslTab;
      DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, id);
      if (dslTab == null) {
        break missingId;
      }

      id = R.id.timePicker;
      HourMinuteSecondPicker timePicker = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a RoundLinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogDateBinding((RoundLinearLayout) rootView, datePicker, dslTab, timePicker,
          tvCancel, tvConfirm, tvDate, tvTime, tvTitle);
    }
    // The numeric id is turned into its resource name, of the form package:id/entry, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
