/*
 * Holds typed references to the views of the live-intro layout. Either inflate overload builds the
 * view tree from R.layout.act_live_intro and hands it to bind. bind looks up twenty-one required
 * child views by id and passes them, with the root, to the constructor. bind can also be called
 * directly on a tree that is already inflated. Every field is final and set once in the
 * constructor, so a binding keeps pointing at the views found at bind time.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.hjq.shape.view.ShapeButton;

public final class ActLiveIntroBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the given root to FrameLayout, so a layout whose
   * root has another type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeButton btnGotoLive;

  @NonNull
  public final ShapeButton btnLiveOver;

  @NonNull
  public final ShapeButton btnLivePlan;

  @NonNull
  public final ShapeButton btnSignup;

  @NonNull
  public final ShapeButton btnStudy;

  @NonNull
  public final MaterialCardView cardLive;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLineAnim;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final AppCompatTextView tvGotoLive;

  @NonNull
  public final AppCompatTextView tvLivePlan;

  @NonNull
  public final AppCompatTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvStudy;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActLiveIntroBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShapeButton btnGotoLive, @NonNull ShapeButton btnLiveOver,
      @NonNull ShapeButton btnLivePlan, @NonNull ShapeButton btnSignup, @NonNull ShapeButton btnStudy,
      @NonNull MaterialCardView cardLive, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivLineAnim, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llBottom2, @NonNull LinearLayout llTab, @NonNull RecyclerView rv,
      @NonNull NestedScrollView scrollView, @NonNull PageRefreshLayout stateLayout,
      @NonNull DslTabLayout tab, @NonNull AppCompatTextView tvGotoLive,
      @NonNull AppCompatTextView tvLivePlan, @NonNull AppCompatTextView tvPublish,
      @NonNull AppCompatTextView tvStudy, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnGotoLive = btnGotoLive;
    this.btnLiveOver = btnLiveOver;
    this.btnLivePlan = btnLivePlan;
    this.btnSignup = btnSignup;
    this.btnStudy = btnStudy;
    this.cardLive = cardLive;
    this.ivBack = ivBack;
    this.ivLineAnim = ivLineAnim;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llTab = llTab;
    this.rv = rv;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.tab = tab;
    this.tvGotoLive = tvGotoLive;
    this.tvLivePlan = tvLivePlan;
    this.tvPublish = tvPublish;
    this.tvStudy = tvStudy;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout given to the constructor, which lets code that only knows
   * ViewBinding reach the tree's top view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the inflater can build
    // layout params from it. Attaching is done by hand below because inflating with true would
    // return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.act_live_intro, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of an act_live_intro tree. Each view is searched by id beneath
   * it, and the root itself is cast to FrameLayout.
   */
  @NonNull
  public static ActLiveIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block ends either by returning the finished binding or by a break that leaves id
    // holding the failed lookup. The code after the block runs only in the second case.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported, for example appBar before btnGotoLive.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnGotoLive;
      ShapeButton btnGotoLive = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoLive == null) {
        break missingId;
      }

      id = R.id.btnLiveOver;
      ShapeButton btnLiveOver = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveOver == null) {
        break missingId;
      }

      id = R.id.btnLivePlan;
      ShapeButton btnLivePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnLivePlan == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      ShapeButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.btnStudy;
      ShapeButton btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.cardLive;
      MaterialCardView cardLive = ViewBindings.findChildViewById(rootView, id);
      if (cardLive == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLineAnim;
      ImageView ivLineAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLineAnim == null) {
        break missingId;
      }

      id = R.id.llBottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.llBottom2;
      LinearLayout llBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvGotoLive;
      AppCompatTextView tvGotoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLive == null) {
        break missingId;
      }

      id = R.id.tvLivePlan;
      AppCompatTextView tvLivePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlan == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      AppCompatTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      AppCompatTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ActLiveIntroBinding((FrameLayout) rootView, appBar, btnGotoLive, btnLiveOver,
          btnLivePlan, btnSignup, btnStudy, cardLive, ivBack, ivLineAnim, llBottom1, llBottom2,
          llTab, rv, scrollView, stateLayout, tab, tvGotoLive, tvLivePlan, tvPublish, tvStudy,
          tvTitle);
    }
    // Turns the numeric id into its resource name, such as
    // "com.prinelio.learning:id/tvTitle", so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with some fields left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
