/*
 * Holds the rating screen's tab layout, pager, test row, test text and arrow image, and offers
 * static inflate and bind entry points for the activity_my_rating layout. The short overloads fill
 * in the default binding component and call the longer ones, which hand the layout id to
 * ViewDataBinding to build the instance.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

public abstract class ActivityMyRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final DslTabLayout ratingTabLayout;

  @NonNull
  public final AppCompatTextView testText;

  @NonNull
  public final ViewPager2 ratingPager;

  public ActivityMyRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, LinearLayout llTest, DslTabLayout tabMyRating,
      AppCompatTextView tvTest, ViewPager2 vpMyRating) {
    // Stores the views passed in by the subclass under new field names; for example, tabMyRating
    // becomes ratingTabLayout and vpMyRating becomes ratingPager.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = ivArrow;
    this.testLayout = llTest;
    this.ratingTabLayout = tabMyRating;
    this.testText = tvTest;
    this.ratingPager = vpMyRating;
  }

  @NonNull
  public static ActivityMyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRatingBinding>inflateInternal(inflater, R.layout.activity_my_rating, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the returned root gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityMyRatingBinding>inflateInternal(inflater, R.layout.activity_my_rating, null, false, component);
  }

  public static ActivityMyRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (ActivityMyRatingBinding)bind(component, view, R.layout.activity_my_rating);
  }
}
