/*
 * View binding for item_answer that keeps the root LinearLayout together with its option icon and
 * option text. Inflation never attaches through the inflater. It adds the view to the parent by
 * hand when asked, then hands the root to bind. bind looks up each required child and throws with
 * the resource name of the first one missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cbOption;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvOption;

  public ItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbOption,
      @NonNull LinearLayout llOption, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.cbOption = cbOption;
    this.llOption = llOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the root, not the parent, come back, which bind needs.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cbOption;
      ImageView cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      // llOption is not looked up: it is the root view itself, cast, so llOption and rootView
      // refer to the same LinearLayout.
      LinearLayout llOption = (LinearLayout) rootView;

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemAnswerBinding((LinearLayout) rootView, cbOption, llOption, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
