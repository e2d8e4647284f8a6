/*
 * View binding for the document screen layout: it inflates act_doc and collects its ten required
 * child views into final fields, under a LinearLayout root. inflate always inflates without
 * attaching and then adds the view manually, so both paths finish in bind. bind looks the children
 * up by id in a fixed order and stops at the first one it cannot find, reporting that id by name
 * in a NullPointerException.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.web.CustomActionWebView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActDocBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDot3;

  @NonNull
  public final LinearLayout llDebugAddress;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final CustomActionWebView webView;

  public ActDocBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout barLayout, @NonNull Button btnJump, @NonNull EditText etAddress,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDot3,
      @NonNull LinearLayout llDebugAddress, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull CustomActionWebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barLayout = barLayout;
    this.btnJump = btnJump;
    this.etAddress = etAddress;
    this.ivBack = ivBack;
    this.ivDot3 = ivDot3;
    this.llDebugAddress = llDebugAddress;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a child, so callers set this as the
    // screen's content view.
    return rootView;
  }

  @NonNull
  public static ActDocBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means layout params from the XML root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach set to false even when attachToParent is true, so the
    // parent is used only to build layout params; the addView below then attaches it. A null
    // parent combined with attachToParent true throws here.
    View root = inflater.inflate(R.layout.act_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDocBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each break leaves the labelled block without reaching the constructor, so a binding is never
    // created with a null field.
    missingId: {
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches the root's descendants, and appBar is the first id
      // checked.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barLayout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.btnJump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDot3;
      AppCompatImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.llDebugAddress;
      // llDebugAddress is required like every other view, so the layout must always contain it
      // even if it is hidden.
      LinearLayout llDebugAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDebugAddress == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is declared as CustomActionWebView, so a plain WebView under this id fails with a
      // ClassCastException rather than the missing-view error.
      CustomActionWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes act_doc's root element is a LinearLayout; any
      // other root type fails here.
      return new ActDocBinding((LinearLayout) rootView, appBar, barLayout, btnJump, etAddress,
          ivBack, ivDot3, llDebugAddress, stateLayout, tvTitle, webView);
    }
    // getResourceName turns the integer id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
