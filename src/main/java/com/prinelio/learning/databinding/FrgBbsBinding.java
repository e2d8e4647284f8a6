/*
 * Binds the frg_bbs layout, a CoordinatorLayout root holding three TextViews and a ViewPager2,
 * into one holder object. The inflate overloads build the tree, optionally attach it to a parent,
 * and always finish in bind. bind searches for the four children by id, one after another, and
 * either returns the filled holder or stops at the first id that is absent and throws
 * NullPointerException with its resource name.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinelio.learning.R;

public final class FrgBbsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvMyPost;

  @NonNull
  public final TextView tvToSquare;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Takes the root plus the four found children and keeps them in final fields. The references
   * never change after construction.
   */
  public FrgBbsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView tvCollect,
      @NonNull TextView tvMyPost, @NonNull TextView tvToSquare, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvMyPost = tvMyPost;
    this.tvToSquare = tvToSquare;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgBbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The tree stays detached and its root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgBbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets it shape the root's layout params while leaving
    // insertion to the optional addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgBbsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the throw below.
    int id;
    // The lookup order is tvCollect, tvMyPost, tvToSquare, vp. When more than one is missing, the
    // error reports whichever comes first in this order.
    missingId: {
      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvMyPost;
      TextView tvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPost == null) {
        break missingId;
      }

      id = R.id.tvToSquare;
      TextView tvToSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvToSquare == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Fails with ClassCastException when the given root is not a CoordinatorLayout, before any
      // holder is made.
      return new FrgBbsBinding((CoordinatorLayout) rootView, tvCollect, tvMyPost, tvToSquare, vp);
    }
    // Converts the failing int id into its resource name, for example package:id/vp when only the
    // pager is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
