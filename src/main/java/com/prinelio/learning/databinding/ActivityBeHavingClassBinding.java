/*
 * Holds typed references to the tab strip, the included title bar and the ViewPager2 of the class
 * page, found by id without data binding. inflate creates the layout unattached, adds it to the
 * parent itself when asked, then calls bind. bind resolves the three children in a fixed order and
 * either returns a binding or throws, naming the first id it could not find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

public final class ActivityBeHavingClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters tab, title and vp are stored as tabLayout, titleLayout and viewPager.
   */
  public ActivityBeHavingClassBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout tab, @NonNull CommonTitleLayoutBinding title,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabLayout = tab;
    this.titleLayout = title;
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeHavingClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeHavingClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which is what bind
    // expects; parent must be non-null when attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_be_having_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeHavingClassBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      // Lookups run tab, title, vp; if both tab and vp are missing, the message names tab, since
      // the block is left at the first gap.
      id = R.id.tab;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is wrapped before vp is checked, so a missing vp still throws after the
      // title binding was built.
      CommonTitleLayoutBinding binding_titleLayout = CommonTitleLayoutBinding.bind(titleLayout);

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new ActivityBeHavingClassBinding((LinearLayout) rootView, tabLayout,
          binding_titleLayout, viewPager);
    }
    // The full resource name, in the form package:id/entry, e.g.
    // "com.prinelio.learning:id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
