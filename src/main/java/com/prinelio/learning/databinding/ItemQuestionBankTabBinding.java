/*
 * Binds item_question_bank_tab, a layout whose root view is the DslTabLayout, so rootView and tab
 * are the same instance. inflate creates the view and bind null-checks and casts it. No child ids
 * are looked up, so the only failures are a null view or a root of another type.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

public final class ItemQuestionBankTabBinding implements ViewBinding {
  @NonNull
  public final DslTabLayout rootView;

  @NonNull
  public final DslTabLayout tab;

  public ItemQuestionBankTabBinding(@NonNull DslTabLayout rootView, @NonNull DslTabLayout tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public DslTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment happens below when requested.
    View root = inflater.inflate(R.layout.item_question_bank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting null would not throw, which is why the explicit check above comes first. A root that
    // is not a DslTabLayout throws ClassCastException here.
    DslTabLayout view = (DslTabLayout) rootView;

    return new ItemQuestionBankTabBinding((DslTabLayout) rootView, view);
  }
}
