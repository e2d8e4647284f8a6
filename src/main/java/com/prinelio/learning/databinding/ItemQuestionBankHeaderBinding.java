/*
 * Binds item_question_bank_header, a layout made of a single TextView, so the only reference kept
 * is the root itself. inflate creates the view and bind wraps it after a null check, with no child
 * lookup and no missing-view error path.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

public final class ItemQuestionBankHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemQuestionBankHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_bank_header, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a TextView, the cast throws ClassCastException.
    return new ItemQuestionBankHeaderBinding((TextView) rootView);
  }
}
