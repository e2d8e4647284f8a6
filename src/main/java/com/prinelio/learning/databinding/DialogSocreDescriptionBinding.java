/*
 * Inflates or wraps the dialog_socre_description layout and keeps typed references to its root
 * RoundRelativeLayout, one AppCompatImageView and three AppCompatTextViews. The inflate overloads
 * create the view tree and then delegate to bind. bind looks up the four children in turn and
 * builds the binding only when all four are present. Otherwise it throws, naming the first missing
 * id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.RoundRelativeLayout;

public final class DialogSocreDescriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a separate lookup.
   */
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCalculate;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the fields without null checks, so callers other than bind must supply real views
   * themselves.
   */
  public DialogSocreDescriptionBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCalculate,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCalculate = tvCalculate;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocreDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocreDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the explicit addView below does that, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_socre_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocreDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id set to the failed lookup; for example, if only tvDes is absent,
    // ivClose and tvCalculate are found first and the exception names tvDes.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCalculate;
      AppCompatTextView tvCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a RoundRelativeLayout and throws ClassCastException
      // otherwise.
      return new DialogSocreDescriptionBinding((RoundRelativeLayout) rootView, ivClose, tvCalculate,
          tvDes, tvTitle);
    }
    // Converts the numeric id to its resource name so the exception states which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
