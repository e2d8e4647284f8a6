/*
 * Binds the frg_message layout, so callers reach its views through fields instead of repeated
 * lookups. The LinearLayout root holds a DslTabLayout, an AppCompatImageView and a ViewPager2.
 * bind resolves the three children in order and throws on the first one missing. inflate creates
 * the tree first and then delegates to bind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

public final class FrgMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslTab;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final ViewPager2 viewPager;

  public FrgMessageBinding(@NonNull LinearLayout rootView, @NonNull DslTabLayout dslTab,
      @NonNull AppCompatImageView ivSettings, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dslTab = dslTab;
    this.ivSettings = ivSettings;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dslTab;
      DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, id);
      if (dslTab == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new FrgMessageBinding((LinearLayout) rootView, dslTab, ivSettings, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrgMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent is used only for layout
    // parameters. Attaching happens below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frg_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
