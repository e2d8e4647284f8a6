/*
 * Holds direct references to a LinearLayout root and the five child views of the
 * dialog_simple_picker layout: a WheelPicker and four TextViews. The inflate overloads build the
 * layout and pass its root to bind. bind resolves each child by ID and throws a
 * NullPointerException naming the first absent one rather than returning a partial binding.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.ycuwq.datepicker.WheelPicker;

public final class DialogSimplePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  public DialogSimplePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker picker,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root, not the parent; attaching, when
    // asked, happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it names the missing view. With picker
    // present and tvCancel absent, the message names tvCancel, and tvConfirm, tvSelect and tvTitle
    // are never searched.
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

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new DialogSimplePickerBinding((LinearLayout) rootView, picker, tvCancel, tvConfirm,
          tvSelect, tvTitle);
    }
    // Runs only after a break, turning the stored integer ID into its package:id/name resource
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
