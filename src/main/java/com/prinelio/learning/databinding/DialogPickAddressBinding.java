/*
 * Gives typed access to the dialog_pick_address views. The LinearLayout root holds cancel, title
 * and confirm texts, province and city labels, and two WheelPicker wheels for province and city.
 * inflate always inflates unattached, optionally adds the root to the parent, and hands it to
 * bind. bind finds the seven children in a fixed order and either builds the binding or throws for
 * the first one it could not find. All fields, including rootView, are public and final.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ycuwq.datepicker.WheelPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

/** Holds the views of dialog_pick_address.xml. */
public final class DialogPickAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final WheelPicker provincePicker;

  @NonNull
  public final WheelPicker cityPicker;

  @NonNull
  public final TextView confirmText;

  /**
   * Private, so instances come only from bind, once all seven views are found.
   */
  private DialogPickAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView titleText, @NonNull TextView provinceText, @NonNull TextView cityText, @NonNull WheelPicker provincePicker, @NonNull WheelPicker cityPicker, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.provinceText = provinceText;
    this.cityText = cityText;
    this.provincePicker = provincePicker;
    this.cityPicker = cityPicker;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root is returned. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_pick_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the missing view. The
    // order is cancel, title, province label, city label, province wheel, city wheel, confirm. If
    // both wheels were absent, only provincePicker would be reported.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.provinceText;
      TextView provinceText = ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.provincePicker;
      // The lookup result is typed by the assignment, so a view of another type under this id
      // throws ClassCastException here rather than returning null.
      WheelPicker provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      id = R.id.cityPicker;
      WheelPicker cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogPickAddressBinding((LinearLayout) rootView, cancelText, titleText, provinceText, cityText, provincePicker, cityPicker, confirmText);
    }
    // Reached only through a break. getResourceName gives the package:id/name form of the missing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
