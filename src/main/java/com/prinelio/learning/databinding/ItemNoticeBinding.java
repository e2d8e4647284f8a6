/*
 * Holds direct references to the views of the item_notice layout: a SlideLayout root with a swipe
 * container, a rounded item layout and several text views. inflate creates the layout and passes
 * its root to bind. bind looks up each required child by id and builds the binding only when every
 * one is found; otherwise it throws with the resource name of the first missing id. No data is
 * bound here, so callers fill the text views themselves.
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

import com.aitsuki.swipe.SwipeLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.SlideLayout;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundRelativeLayout;

public final class ItemNoticeBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed view to SlideLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  public final SlideLayout rootView;

  @NonNull
  public final RoundConstraintLayout item;

  @NonNull
  public final RoundRelativeLayout rlSlide;

  @NonNull
  public final SwipeLayout swipeView;

  @NonNull
  public final TextView tvAtTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromPrefix;

  @NonNull
  public final TextView tvSlideText;

  @NonNull
  public final TextView tvTitle;

  public ItemNoticeBinding(@NonNull SlideLayout rootView, @NonNull RoundConstraintLayout item,
      @NonNull RoundRelativeLayout rlSlide, @NonNull SwipeLayout swipeView,
      @NonNull TextView tvAtTop, @NonNull TextView tvCount, @NonNull TextView tvCountText,
      @NonNull TextView tvDate, @NonNull TextView tvFrom, @NonNull TextView tvFromPrefix,
      @NonNull TextView tvSlideText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.rlSlide = rlSlide;
    this.swipeView = swipeView;
    this.tvAtTop = tvAtTop;
    this.tvCount = tvCount;
    this.tvCountText = tvCountText;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvFromPrefix = tvFromPrefix;
    this.tvSlideText = tvSlideText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Adding to the parent afterwards keeps the parent's layout
    // parameters while still handing the item root, not the parent, to bind.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view that was not found. Lookups stop at that first failure.
    missingId: {
      id = R.id.item;
      RoundConstraintLayout item = ViewBindings.findChildViewById(rootView, R.id.item);
      if (item == null) {
        break missingId;
      }

      id = R.id.rlSlide;
      RoundRelativeLayout rlSlide = ViewBindings.findChildViewById(rootView, R.id.rlSlide);
      if (rlSlide == null) {
        break missingId;
      }

      id = R.id.swipeView;
      SwipeLayout swipeView = ViewBindings.findChildViewById(rootView, R.id.swipeView);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.tvAtTop;
      TextView tvAtTop = ViewBindings.findChildViewById(rootView, R.id.tvAtTop);
      if (tvAtTop == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountText;
      TextView tvCountText = ViewBindings.findChildViewById(rootView, R.id.tvCountText);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, R.id.tvFrom);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromPrefix;
      TextView tvFromPrefix = ViewBindings.findChildViewById(rootView, R.id.tvFromPrefix);
      if (tvFromPrefix == null) {
        break missingId;
      }

      id = R.id.tvSlideText;
      TextView tvSlideText = ViewBindings.findChildViewById(rootView, R.id.tvSlideText);
      if (tvSlideText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven children were found.
      return new ItemNoticeBinding((SlideLayout) rootView, item, rlSlide, swipeView, tvAtTop,
          tvCount, tvCountText, tvDate, tvFrom, tvFromPrefix, tvSlideText, tvTitle);
    }
    // getResourceName gives the id's full name in package:type/entry form, ending in id/tvDate
    // when, for example, the date view is absent; that name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
