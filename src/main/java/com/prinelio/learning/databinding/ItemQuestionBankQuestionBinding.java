/*
 * Exposes the views of item_question_bank_question, a RoundRelativeLayout row with a check box and
 * two text views, through final fields. inflate inflates the layout and defers to bind, which
 * searches for cb, tv and tvEllipsize in turn. It aborts with a NullPointerException naming the
 * first absent id. Nothing is cached between calls: each bind repeats the searches and returns a
 * new object.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.RoundRelativeLayout;

public final class ItemQuestionBankQuestionBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final TextView tvEllipsize;

  public ItemQuestionBankQuestionBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatCheckBox cb, @NonNull AppCompatTextView tv,
      @NonNull TextView tvEllipsize) {
    this.rootView = rootView;
    this.cb = cb;
    this.tv = tv;
    this.tvEllipsize = tvEllipsize;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_bank_question, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankQuestionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvEllipsize;
      // The generic lookup is assigned to a plain TextView. A view with this id whose type is not
      // a TextView throws ClassCastException here.
      TextView tvEllipsize = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipsize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundRelativeLayout.
      return new ItemQuestionBankQuestionBinding((RoundRelativeLayout) rootView, cb, tv,
          tvEllipsize);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
