/*
 * Binds a discussion detail layout that nests four included layouts (two post headers, a comment
 * header and a mark bar) alongside a RecyclerView and a PageRefreshLayout under a LinearLayout
 * root. bind finds each included layout's root view by id and immediately hands it to that
 * layout's own binding class, so the fields for includes hold binding objects rather than views.
 * Lookups run in a fixed order and the first missing id aborts the whole bind with an exception
 * naming it; nested bind calls can also throw for children of the included layouts.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class ActivityDiscussDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of an included layout; its getRoot is the view found under id header1.
   */
  @NonNull
  public final ItemPostHeaderBinding header1;

  @NonNull
  public final ItemPostContentBinding header2;

  @NonNull
  public final ItemPostCommentHeaderBinding header3;

  @NonNull
  public final BbsMarkLayoutBinding mark;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final PageRefreshLayout stateLayout;

  public ActivityDiscussDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPostHeaderBinding header1, @NonNull ItemPostContentBinding header2,
      @NonNull ItemPostCommentHeaderBinding header3, @NonNull BbsMarkLayoutBinding mark,
      @NonNull RecyclerView rv, @NonNull PageRefreshLayout stateLayout) {
    this.rootView = rootView;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.mark = mark;
    this.rv = rv;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscussDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root without attaching it; attachment is a
    // separate step needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_discuss_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header1;
      View header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a missing view inside header1's layout
      // throws from there before header2 is even checked.
      ItemPostHeaderBinding binding_header1 = ItemPostHeaderBinding.bind(header1);

      id = R.id.header2;
      View header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }
      ItemPostContentBinding binding_header2 = ItemPostContentBinding.bind(header2);

      id = R.id.header3;
      View header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }
      ItemPostCommentHeaderBinding binding_header3 = ItemPostCommentHeaderBinding.bind(header3);

      id = R.id.mark;
      View mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }
      // The mark view is wrapped in its own binding type; a null here never reaches this line
      // because the check above breaks out first.
      BbsMarkLayoutBinding binding_mark = BbsMarkLayoutBinding.bind(mark);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reaching this point means all six lookups and four nested binds succeeded; the root must
      // still be a LinearLayout or the cast throws.
      return new ActivityDiscussDetailBinding((LinearLayout) rootView, binding_header1,
          binding_header2, binding_header3, binding_mark, rv, stateLayout);
    }
    // id holds whichever id failed last, so the message names the first absent view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
