/*
 * Gives typed access to the frg_learn_more layout, whose root view is itself the RecyclerView.
 * bind only checks and casts that root, and the binding holds the one object as both rootView and
 * recyclerView.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

public final class FrgLearnMoreBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FrgLearnMoreBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it without attaching; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLearnMoreBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message rootView rather than inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root cast is the whole binding, so a root of another class
    // throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FrgLearnMoreBinding((RecyclerView) rootView, recyclerView);
  }
}
