/*
 * Binds the act_post_detail layout, combining plain child views with three nested bindings for
 * included header layouts under a LinearLayout root. inflate produces the view tree and bind
 * resolves each child by ID in field order. For header1 to header3, bind first finds the included
 * root view and then delegates to that layout's own bind, so the nested binding's checks run
 * inside this one. Any missing view, here or inside an include, stops binding with a
 * NullPointerException, so an instance returned by bind has every field filled.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.JustifyTextView;
import com.google.android.material.button.MaterialButton;

import net.csdn.roundview.RoundTextView;

public final class ActPostDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPublish;

  /**
   * Holds the nested binding for the include with ID header1 rather than the view itself; the
   * header's views are reached through it.
   */
  @NonNull
  public final ItemPostHeaderBinding header1;

  @NonNull
  public final ItemPostContent2Binding header2;

  @NonNull
  public final ItemPostCommentHeaderBinding header3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LinearLayout llToComment;

  @NonNull
  public final RelativeLayout rlDot;

  @NonNull
  public final RecyclerView rv;

  /**
   * Named stateLayout but typed PageRefreshLayout; the view under ID stateLayout must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final RoundTextView tvReplay;

  @NonNull
  public final JustifyTextView tvTitle;

  public ActPostDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPublish,
      @NonNull ItemPostHeaderBinding header1, @NonNull ItemPostContent2Binding header2,
      @NonNull ItemPostCommentHeaderBinding header3, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivComment, @NonNull LinearLayout llToComment,
      @NonNull RelativeLayout rlDot, @NonNull RecyclerView rv,
      @NonNull PageRefreshLayout stateLayout, @NonNull RoundTextView tvReplay,
      @NonNull JustifyTextView tvTitle) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.llToComment = llToComment;
    this.rlDot = rlDot;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvReplay = tvReplay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root proper layout params; the
    // addView below then runs only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPostDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The twelve lookups run in field order and the first null ends them; e.g. a missing ivBack is
    // reported as ivBack, after the three header binds above have already run.
    missingId: {
      id = R.id.btnPublish;
      MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.header1;
      View header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }
      // The nested bind searches inside the included root; if one of its own views is missing it
      // throws from there, naming that inner ID, before header2 is looked up.
      ItemPostHeaderBinding binding_header1 = ItemPostHeaderBinding.bind(header1);

      id = R.id.header2;
      View header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }
      ItemPostContent2Binding binding_header2 = ItemPostContent2Binding.bind(header2);

      id = R.id.header3;
      View header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }
      ItemPostCommentHeaderBinding binding_header3 = ItemPostCommentHeaderBinding.bind(header3);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.llToComment;
      LinearLayout llToComment = ViewBindings.findChildViewById(rootView, id);
      if (llToComment == null) {
        break missingId;
      }

      id = R.id.rlDot;
      RelativeLayout rlDot = ViewBindings.findChildViewById(rootView, id);
      if (rlDot == null) {
        break missingId;
      }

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

      id = R.id.tvReplay;
      RoundTextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      JustifyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all twelve children and the three nested bindings resolved; the root
      // must be a LinearLayout for the cast to succeed.
      return new ActPostDetailBinding((LinearLayout) rootView, btnPublish, binding_header1,
          binding_header2, binding_header3, ivBack, ivComment, llToComment, rlDot, rv, stateLayout,
          tvReplay, tvTitle);
    }
    // id holds the last ID assigned before the break; a failure inside a nested bind never reaches
    // this point because that bind throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
