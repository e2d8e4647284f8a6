/*
 * Binds the act_class_detail layout, exposing its LinearLayout root plus a tab layout, two image
 * views, a title text view and a ViewPager2 as final fields. Inflation creates the tree and calls
 * bind. bind finds the five children in order and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

public final class ActClassDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslTab;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Keeps the given views without validation; bind is the path that guarantees none of them is
   * null.
   */
  public ActClassDetailBinding(@NonNull LinearLayout rootView, @NonNull DslTabLayout dslTab,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.dslTab = dslTab;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root is left unattached and receives no layout parameters derived from a
   * parent.
   */
  @NonNull
  public static ActClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a supplied parent determine layout parameters,
    // while attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.act_class_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException, because parent is
      // Nullable but is dereferenced unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActClassDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup so that, after a break, the error path knows which of the
    // five views was not found.
    missingId: {
      id = R.id.dslTab;
      DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, id);
      if (dslTab == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException once every lookup
      // has passed.
      return new ActClassDetailBinding((LinearLayout) rootView, dslTab, ivAdd, ivBack, tvTitle, vp);
    }
    // Produces a name like "com.prinelio.learning:id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    // When dslTab and vp are both missing, only dslTab is reported, since it is looked up first
    // and ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
