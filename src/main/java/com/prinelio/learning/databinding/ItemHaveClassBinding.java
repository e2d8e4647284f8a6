/*
 * Wraps one inflated item_have_class row layout and exposes its ten required child views as final
 * fields, so callers reach them without repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds each child by ID, fails fast on the first one
 * absent, and only then calls the constructor; callers may also call bind directly on an already
 * inflated view. Once built, the binding holds no other state, and getRoot returns the same
 * RelativeLayout that bind received.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemHaveClassBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view with layout ID iv; each field below likewise takes the view whose ID is the
   * matching constructor parameter name, e.g. niceIcon from ivNice.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView niceIcon;

  @NonNull
  public final AppCompatImageView sadIcon;

  @NonNull
  public final LinearLayout niceLayout;

  @NonNull
  public final LinearLayout sadLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView niceText;

  @NonNull
  public final TextView sadText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final AppCompatTextView timeText;

  public ItemHaveClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull AppCompatImageView ivNice, @NonNull AppCompatImageView ivSad,
      @NonNull LinearLayout llNice, @NonNull LinearLayout llSad, @NonNull TextView tvName,
      @NonNull TextView tvNice, @NonNull TextView tvSad, @NonNull TextView tvSort,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.image = iv;
    this.niceIcon = ivNice;
    this.sadIcon = ivSad;
    this.niceLayout = llNice;
    this.sadLayout = llSad;
    this.nameText = tvName;
    this.niceText = tvNice;
    this.sadText = tvSad;
    this.sortText = tvSort;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while the false flag keeps the
    // view detached; attaching is done by addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_have_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaveClassBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found; the lookups run in a fixed order and the first absence ends the block.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivNice;
      AppCompatImageView ivNice = ViewBindings.findChildViewById(rootView, id);
      if (ivNice == null) {
        break missingId;
      }

      id = R.id.ivSad;
      AppCompatImageView ivSad = ViewBindings.findChildViewById(rootView, id);
      if (ivSad == null) {
        break missingId;
      }

      id = R.id.llNice;
      LinearLayout llNice = ViewBindings.findChildViewById(rootView, id);
      if (llNice == null) {
        break missingId;
      }

      id = R.id.llSad;
      LinearLayout llSad = ViewBindings.findChildViewById(rootView, id);
      if (llSad == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNice;
      TextView tvNice = ViewBindings.findChildViewById(rootView, id);
      if (tvNice == null) {
        break missingId;
      }

      id = R.id.tvSad;
      TextView tvSad = ViewBindings.findChildViewById(rootView, id);
      if (tvSad == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ItemHaveClassBinding((RelativeLayout) rootView, iv, ivNice, ivSad, llNice, llSad,
          tvName, tvNice, tvSad, tvSort, tvTime);
    }
    // Example: if the layout lacks tvSort, the nine earlier lookups pass, id is R.id.tvSort at the
    // break, and the message ends with its resource name in package:id/tvSort form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
