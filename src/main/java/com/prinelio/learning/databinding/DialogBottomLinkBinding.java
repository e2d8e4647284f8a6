/*
 * Holds direct references to the views of the dialog_bottom_link layout: a rounded linear root
 * containing a tab strip, a ViewPager2 and title, cancel and confirm texts. Callers either inflate
 * the layout, which then binds it, or pass an already inflated root to bind. bind looks up each
 * child by id once, so later code reads these fields instead of searching the view tree.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

import net.csdn.roundview.RoundLinearLayout;

public final class DialogBottomLinkBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout root;

  @NonNull
  public final DslTabLayout dslTab;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the id vp, not viewPager, so a missing pager is reported under the name vp.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public DialogBottomLinkBinding(@NonNull RoundLinearLayout rootView,
      @NonNull DslTabLayout dslTab, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.dslTab = dslTab;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root stays detached and no parent is used to build its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so here the parent only supplies layout params and attaching is
    // done by hand below. When attachToParent is true the parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_bottom_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found.
    // Checks run in this order, so if dslTab and tvTitle are both absent the message names dslTab.
    missingId: {
      id = R.id.dslTab;
      DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, id);
      if (dslTab == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root itself to be a
      // RoundLinearLayout, or it throws ClassCastException.
      return new DialogBottomLinkBinding((RoundLinearLayout) rootView, dslTab, tvCancel, tvConfirm,
          tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
