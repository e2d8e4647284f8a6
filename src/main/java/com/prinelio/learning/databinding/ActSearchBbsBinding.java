/*
 * Gives typed access to the views of the act_search_bbs layout, so callers reach the search field,
 * delete icon, search bar, cancel text and fragment container without their own lookups. Both
 * inflate overloads end in bind. bind looks up the five children by ID in a fixed order and either
 * builds the binding from all of them or throws, naming the first ID it could not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

import net.csdn.roundview.RoundLinearLayout;

/** The ViewBinding for R.layout.act_search_bbs. */
public final class ActSearchBbsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextInputEditText searchInput;

  @NonNull public final FragmentContainerView fragmentContainer;

  @NonNull public final AppCompatImageView inputDelete;

  @NonNull public final RoundLinearLayout searchLayout;

  @NonNull public final AppCompatTextView cancelText;

  /**
   * Each argument is stored in a field whose name differs from its layout ID: etSearch becomes
   * searchInput, fcv becomes fragmentContainer, and so on. Anyone matching fields to the XML must
   * follow this mapping.
   */
  public ActSearchBbsBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etSearch,
      @NonNull FragmentContainerView fcv, @NonNull AppCompatImageView ivInputDel,
      @NonNull RoundLinearLayout llSearch, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.searchInput = etSearch;
    this.fragmentContainer = fcv;
    this.inputDelete = ivInputDel;
    this.searchLayout = llSearch;
    this.cancelText = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters and attaching
    // happens once, below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_search_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchBbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the view it wanted.
    // For example, if etSearch is found but fcv is not, the message names fcv and the three later
    // IDs are never checked.
    missingId: {
      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fcv;
      FragmentContainerView fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.ivInputDel;
      AppCompatImageView ivInputDel = ViewBindings.findChildViewById(rootView, id);
      if (ivInputDel == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RoundLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActSearchBbsBinding((LinearLayout) rootView, etSearch, fcv, ivInputDel, llSearch,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
