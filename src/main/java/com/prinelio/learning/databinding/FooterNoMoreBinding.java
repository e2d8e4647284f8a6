/*
 * Binds the footer_no_more layout, whose only bound view is its LinearLayout root. bind makes no
 * child lookups, so it cannot fail on a missing id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

public final class FooterNoMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noMoreLayout;

  public FooterNoMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoMore) {
    this.rootView = rootView;
    // noMoreLayout and rootView end up as the same view, because bind passes the root for both.
    this.noMoreLayout = llNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNoMoreBinding bind(@NonNull View rootView) {
    // Fails early with a message naming the argument when a null root gets past the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    LinearLayout llNoMore = (LinearLayout) rootView;

    return new FooterNoMoreBinding((LinearLayout) rootView, llNoMore);
  }
}
