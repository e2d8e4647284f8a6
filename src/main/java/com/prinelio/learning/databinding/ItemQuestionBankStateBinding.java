/*
 * Binds item_question_bank_state, whose root is itself a StateLayout, so rootView and stateLayout
 * refer to one object. bind performs no child search: it checks for null, casts the inflated view
 * and wraps it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

public final class ItemQuestionBankStateBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  public ItemQuestionBankStateBinding(@NonNull StateLayout rootView,
      @NonNull StateLayout itemStateLayout) {
    this.rootView = rootView;
    this.stateLayout = itemStateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_bank_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankStateBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message "rootView" before the cast, because casting null would
    // succeed without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StateLayout view = (StateLayout) rootView;

    // Both constructor arguments receive the same cast view, so either field drives the same
    // StateLayout. A root of another type fails at the cast above with ClassCastException.
    return new ItemQuestionBankStateBinding((StateLayout) rootView, view);
  }
}
