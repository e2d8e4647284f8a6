/*
 * View binding for act_course_detial, whose root LinearLayout holds an AppBarLayout, a
 * CollapsingToolbarLayout, a DslTabLayout, a ViewPager2, a StateLayout and many text and image
 * views. inflate creates the layout, and bind looks up twenty-one child views by id in a fixed
 * order. The views reach the constructor only when all of them are found; otherwise bind throws a
 * NullPointerException naming the first missing id. The result keeps the root and those views in
 * final fields that callers read directly, and getRoot returns the root.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class ActCourseDetialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as ShapeTextView, the view found under R.id.btn.
   */
  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final ShapeButton postRatingButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final ShapeRelativeLayout buyLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView classSectionNumText;

  @NonNull
  public final ShapeTextView courseModeNameText;

  @NonNull
  public final TextView courseTitleText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final ShapeTextView stateText;

  @NonNull
  public final AppCompatTextView studyNumText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so any view class under R.id.viewClassSectionNum passes the lookup in
   * bind.
   */
  @NonNull
  public final View classSectionNumView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are positional, and six share the type AppCompatTextView, so swapping two of them
   * still compiles. Keep this order in line with the constructor call at the end of bind.
   */
  public ActCourseDetialBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShapeTextView btn, @NonNull ShapeButton btnPostRating,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull DslTabLayout dslTab,
      @NonNull FrameLayout flTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBanner, @NonNull ShapeRelativeLayout rlBuy,
      @NonNull StateLayout stateLayout, @NonNull AppCompatTextView tvClassSectionNum,
      @NonNull ShapeTextView tvCourseModeName, @NonNull TextView tvCourseTitle,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull ShapeTextView tvState, @NonNull AppCompatTextView tvStudyNum,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewClassSectionNum, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = btn;
    this.postRatingButton = btnPostRating;
    this.collapsingToolbar = collapsingToolbarLayout;
    this.tabLayout = dslTab;
    this.titleContainer = flTitle;
    this.backImage = ivBack;
    this.bannerImage = ivBanner;
    this.buyLayout = rlBuy;
    this.stateLayout = stateLayout;
    this.classSectionNumText = tvClassSectionNum;
    this.courseModeNameText = tvCourseModeName;
    this.courseTitleText = tvCourseTitle;
    this.originalPriceText = tvOriginalPrice;
    this.priceText = tvPrice;
    this.stateText = tvState;
    this.studyNumText = tvStudyNum;
    this.timeText = tvTime;
    this.titleText = tvTitle;
    this.classSectionNumView = viewClassSectionNum;
    // Each field is assigned exactly once here, and all are final, so a binding's views cannot be
    // replaced after construction.
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ActCourseDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the layout_* attributes of the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because an attaching inflate returns the parent,
    // not the layout root that bind needs.
    View root = inflater.inflate(R.layout.act_course_detial, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseDetialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so its last assigned value survives the break and
    // feeds the error message.
    missingId: {
      id = R.id.appBar;
      // findChildViewById is generic, so this assignment casts its result. A view of the wrong
      // class under this id throws ClassCastException rather than reaching the missing-id path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn;
      // Checks run in the same order as the constructor's parameters, so when several views are
      // missing the message names the earliest, for example btn before vp.
      ShapeTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnPostRating;
      ShapeButton btnPostRating = ViewBindings.findChildViewById(rootView, id);
      if (btnPostRating == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dslTab;
      DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, id);
      if (dslTab == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      ShapeRelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvClassSectionNum;
      AppCompatTextView tvClassSectionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionNum == null) {
        break missingId;
      }

      id = R.id.tvCourseModeName;
      ShapeTextView tvCourseModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseModeName == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvState;
      ShapeTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStudyNum;
      AppCompatTextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClassSectionNum;
      View viewClassSectionNum = ViewBindings.findChildViewById(rootView, id);
      if (viewClassSectionNum == null) {
        break missingId;
      }

      id = R.id.vp;
      // This is the last lookup; reaching the constructor call below means all twenty-one views
      // were found.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another class throws ClassCastException
      // even after every child was found.
      return new ActCourseDetialBinding((LinearLayout) rootView, appBar, btn, btnPostRating,
          collapsingToolbarLayout, dslTab, flTitle, ivBack, ivBanner, rlBuy, stateLayout,
          tvClassSectionNum, tvCourseModeName, tvCourseTitle, tvOriginalPrice, tvPrice, tvState,
          tvStudyNum, tvTime, tvTitle, viewClassSectionNum, vp);
    }
    // getResourceName turns the int id into a full name such as com.prinelio.learning:id/vp, and
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
