/*
 * Holds typed references to the fifteen views of the frg_course layout: the LinearLayout root and
 * fourteen required children. Those children include a DslTabLayout, a ViewPager2, shape-styled
 * layout and text widgets, image views and several TextViews. inflate builds the tree and passes
 * it to bind. bind resolves each child by id in declaration order and constructs the holder only
 * once every lookup has succeeded. A single missing id stops the process with a
 * NullPointerException that names that id. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

import net.csdn.roundview.RoundImageView;

/**
 * Every field is final and set once in the constructor, so a holder always refers to the same view
 * instances for its whole life.
 */
public final class FrgCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslTab;

  /**
   * havingClassLayout and srlHavingClassLayout are separate ids and separate lookups. Both must be
   * in the layout, and neither can stand in for the other.
   */
  @NonNull
  public final RelativeLayout havingClassLayout;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ShapeRelativeLayout srlHavingClassLayout;

  /**
   * Typed as a LinearLayout, so the view with this id must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvAddCourse;

  @NonNull
  public final TextView tvCourseCountdown;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ShapeTextView tvHavingClass;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives all fourteen children plus the root in the same order bind finds them. Adding a view
   * means extending this signature, the fields and the lookup chain together.
   */
  public FrgCourseBinding(@NonNull LinearLayout rootView, @NonNull DslTabLayout dslTab,
      @NonNull RelativeLayout havingClassLayout, @NonNull RoundImageView ivHead,
      @NonNull ImageView ivMore, @NonNull ImageView ivTips,
      @NonNull ShapeRelativeLayout srlHavingClassLayout, @NonNull LinearLayout tabLayout,
      @NonNull TextView tvAddCourse, @NonNull TextView tvCourseCountdown,
      @NonNull TextView tvCourseName, @NonNull TextView tvFilter,
      @NonNull ShapeTextView tvHavingClass, @NonNull TextView tvHello,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dslTab = dslTab;
    this.havingClassLayout = havingClassLayout;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivTips = ivTips;
    this.srlHavingClassLayout = srlHavingClassLayout;
    this.tabLayout = tabLayout;
    this.tvAddCourse = tvAddCourse;
    this.tvCourseCountdown = tvCourseCountdown;
    this.tvCourseName = tvCourseName;
    this.tvFilter = tvFilter;
    this.tvHavingClass = tvHavingClass;
    this.tvHello = tvHello;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the throw below.
    int id;
    // The variable id is reassigned before every lookup, so after a break it holds the last id
    // tried, which is the one that was not found.
    missingId: {
      id = R.id.dslTab;
      DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, id);
      if (dslTab == null) {
        break missingId;
      }

      id = R.id.havingClassLayout;
      RelativeLayout havingClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (havingClassLayout == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Example: if ivTips is absent, dslTab, havingClassLayout, ivHead and ivMore are found
      // first. Then id is set to R.id.ivTips, the lookup returns null, and control breaks out with
      // that id, skipping the nine later lookups.
      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.srlHavingClassLayout;
      ShapeRelativeLayout srlHavingClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlHavingClassLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddCourse;
      TextView tvAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseCountdown;
      TextView tvCourseCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCountdown == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // ShapeTextView is requested by type, so the view under this id must be that class or a
      // subclass.
      id = R.id.tvHavingClass;
      ShapeTextView tvHavingClass = ViewBindings.findChildViewById(rootView, id);
      if (tvHavingClass == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      // viewPager is the last check. Reaching the constructor therefore means all fourteen lookups
      // returned non-null views.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException for any root that is not a LinearLayout,
      // independent of the child checks above.
      return new FrgCourseBinding((LinearLayout) rootView, dslTab, havingClassLayout, ivHead, ivMore,
          ivTips, srlHavingClassLayout, tabLayout, tvAddCourse, tvCourseCountdown, tvCourseName,
          tvFilter, tvHavingClass, tvHello, viewPager);
    }
    // getResourceName gives a name like package:id/tvHello for the failing id, so the exception
    // text identifies the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
