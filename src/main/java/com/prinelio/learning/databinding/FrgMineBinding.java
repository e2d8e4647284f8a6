/*
 * Binds the frg_mine layout, a RelativeLayout root with fifteen required descendants: a logout
 * button, a ConstraintLayout, three images, four LinearLayout rows, a PageRefreshLayout and five
 * text views. inflate builds the tree and passes its root to bind. bind resolves the descendants
 * by ID in a fixed order, then either returns a binding holding all of them or throws naming the
 * first absent one.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;

import net.csdn.roundview.RoundImageView;

public final class FrgMineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final ConstraintLayout clPersonal;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccountSafe;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the root and each descendant as given, without checking any of them. Only bind
   * guarantees that none are null, so calling this directly bypasses the missing-view check.
   */
  public FrgMineBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull ConstraintLayout clPersonal, @NonNull AppCompatImageView ivBg,
      @NonNull RoundImageView ivHead, @NonNull AppCompatImageView ivNew,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAccountSafe,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llTime,
      @NonNull PageRefreshLayout refreshLayout, @NonNull TextView tvActive, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvOnline, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clPersonal = clPersonal;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivNew = ivNew;
    this.llAbout = llAbout;
    this.llAccountSafe = llAccountSafe;
    this.llFeedback = llFeedback;
    this.llTime = llTime;
    this.refreshLayout = refreshLayout;
    this.tvActive = tvActive;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOnline = tvOnline;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMineBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when any check breaks out of this labeled block,
    // the code after it knows which ID was missing. Lookups stop at the first absent view, so only
    // that one is reported even if several are absent.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.clPersonal;
      ConstraintLayout clPersonal = ViewBindings.findChildViewById(rootView, id);
      if (clPersonal == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // The generic lookup is checked against RoundImageView at this assignment. A view with this
      // ID but of another type fails with ClassCastException instead of being reported as missing.
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivNew;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAccountSafe;
      LinearLayout llAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSafe == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups succeed. A root of any
      // other type throws ClassCastException here.
      return new FrgMineBinding((RelativeLayout) rootView, btnLogout, clPersonal, ivBg, ivHead,
          ivNew, llAbout, llAccountSafe, llFeedback, llTime, refreshLayout, tvActive, tvName,
          tvNumber, tvOnline, tvVersion);
    }
    // The full resource name is reported, e.g. "com.prinelio.learning:id/tvVersion", not the
    // bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes declared on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the new root itself rather than
    // the parent that an attaching inflate would return. A non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.frg_mine, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, since only
    // this explicit call attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
