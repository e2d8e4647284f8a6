/*
 * Gives typed access to the dialog_pick_date views. The LinearLayout root holds cancel, title and
 * confirm texts, year, month and day labels, and a DatePicker. inflate always inflates unattached,
 * optionally adds the root to the parent, and passes it to bind. bind searches for the seven
 * children in a fixed order and throws for the first that is missing; otherwise it builds the
 * binding. Every field, rootView included, is public and final.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ycuwq.datepicker.date.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

/** Holds the views of dialog_pick_date.xml. */
public final class DialogPickDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView confirmText;

  /**
   * Private, so the only way to get an instance is bind, after all seven views are located.
   */
  private DialogPickDateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView tvTitle, @NonNull TextView yearText, @NonNull TextView monthText, @NonNull TextView dayText, @NonNull DatePicker datePicker, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.tvTitle = tvTitle;
    this.yearText = yearText;
    this.monthText = monthText;
    this.dayText = dayText;
    this.datePicker = datePicker;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the XML root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. Adding it by hand afterwards means a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickDateBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search keeps the missing view's id available after a break. Lookups
    // go cancel, tvTitle, year, month, day, datePicker, confirm. For example, with dayText and
    // confirmText both absent, only dayText is named.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // The assignment fixes the result type, so a view of another class under this id throws
      // ClassCastException instead of failing the null check.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogPickDateBinding((LinearLayout) rootView, cancelText, tvTitle, yearText, monthText, dayText, datePicker, confirmText);
    }
    // Reached only through a break. getResourceName turns the id into package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
