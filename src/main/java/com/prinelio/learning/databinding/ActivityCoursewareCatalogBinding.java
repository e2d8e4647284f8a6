/*
 * Declares the data-binding contract for the courseware catalog screen: typed references to its
 * views plus one bindable DigitalCourseModel variable. A subclass supplies setModel and the
 * rebinding logic; this class only stores views and routes creation. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_courseware_catalog. Every bind
 * overload ends in ViewDataBinding.bind with the same layout, and DataBindingUtil's default
 * component is used when none is given.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.mixteaching.DigitalCourseModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeButton;
import com.skydoves.progressview.ProgressView;

public abstract class ActivityCoursewareCatalogBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeButton joinButton;

  @NonNull
  public final ShapeButton studyButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ShapeFrameLayout readCountFrame;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayout studyLayout;

  @NonNull
  public final ProgressView progressBar;

  /**
   * This field is a StateLayout, passed in as refreshDigital. Field names throughout differ from
   * the constructor's parameter names, so match them by position.
   */
  @NonNull
  public final StateLayout refreshLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * text1 to text4 come from the arguments tv, tv2, tv3 and tv4, in that order.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final AppCompatTextView buyNowButton;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView editorsText;

  @NonNull
  public final TextView lastNodeText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Current model, written by the subclass's setModel and read back by getModel; may be null.
   */
  @Bindable
  public DigitalCourseModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observable local
   * fields the binding tracks. The other arguments are assigned one to one to the fields.
   */
  public ActivityCoursewareCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarDigital, ShapeButton btnJoin, ShapeButton btnStudy,
      CollapsingToolbarLayout collapsingToolbarLayout, ShapeFrameLayout flReadCount,
      FrameLayout flTitle, AppCompatImageView iv, AppCompatImageView ivBack, LinearLayout llStudy,
      ProgressView pb, StateLayout refreshDigital, RelativeLayout rlInfo, DslTabLayout tabDigital,
      TextView tv, TextView tv2, TextView tv3, TextView tv4, AppCompatTextView tvBuyNow,
      TextView tvCopyRightContent, TextView tvCourseName, TextView tvEditors, TextView tvLastNode,
      AppCompatTextView tvOriginalPrice, AppCompatTextView tvPrice, TextView tvProgress,
      TextView tvReadCount, AppCompatTextView tvTitle, ViewPager2 vpDigital) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarDigital;
    this.joinButton = btnJoin;
    this.studyButton = btnStudy;
    this.collapsingToolbar = collapsingToolbarLayout;
    this.readCountFrame = flReadCount;
    this.titleFrame = flTitle;
    this.coverImage = iv;
    this.backImage = ivBack;
    this.studyLayout = llStudy;
    this.progressBar = pb;
    this.refreshLayout = refreshDigital;
    this.infoLayout = rlInfo;
    this.tabLayout = tabDigital;
    this.text1 = tv;
    this.text2 = tv2;
    this.text3 = tv3;
    this.text4 = tv4;
    this.buyNowButton = tvBuyNow;
    this.copyrightText = tvCopyRightContent;
    this.courseNameText = tvCourseName;
    this.editorsText = tvEditors;
    this.lastNodeText = tvLastNode;
    this.originalPriceText = tvOriginalPrice;
    this.priceText = tvPrice;
    this.progressText = tvProgress;
    this.readCountText = tvReadCount;
    this.titleText = tvTitle;
    this.pager = vpDigital;
  }

  /**
   * Implementations store the model and schedule a rebind; view contents change only once the
   * bindings execute.
   */
  public abstract void setModel(@Nullable DigitalCourseModel model);

  /**
   * Returns the last value set, without triggering any binding work.
   */
  @Nullable
  public DigitalCourseModel getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static ActivityCoursewareCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoursewareCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These overloads take an explicit binding component; a null component is passed through
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursewareCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursewareCatalogBinding>inflateInternal(inflater, R.layout.activity_courseware_catalog, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursewareCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursewareCatalogBinding>inflateInternal(inflater, R.layout.activity_courseware_catalog, null, false, component);
  }

  /**
   * Maps an already inflated view of this layout to its binding, using the default component.
   */
  public static ActivityCoursewareCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursewareCatalogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_courseware_catalog, the layout id
    // passed here.
    return (ActivityCoursewareCatalogBinding)bind(component, view, R.layout.activity_courseware_catalog);
  }
}
