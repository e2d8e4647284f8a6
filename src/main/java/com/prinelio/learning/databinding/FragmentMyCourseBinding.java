/*
 * Wraps the fragment_my_course layout: a LinearLayout root that holds a tab layout, an edit text,
 * two image views, layout containers, two text views and a ViewPager2. inflate loads the layout
 * and passes its root to bind. bind looks up ten children by ID, one after another, and passes
 * them all to the constructor. The first missing child stops binding with a NullPointerException
 * that carries its resource name, so callers either get every field filled or no object at all.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

public final class FragmentMyCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout courseTabLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final AppCompatTextView semesterText;

  @NonNull
  public final ViewPager2 coursePager;

  /**
   * Keeps the references as given, with no checks. Parameter names differ from field names, for
   * example dslCourse becomes courseTabLayout and vpCourse becomes coursePager.
   */
  public FragmentMyCourseBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout dslCourse, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTab, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCancel, @NonNull AppCompatTextView tvSemester,
      @NonNull ViewPager2 vpCourse) {
    this.rootView = rootView;
    this.courseTabLayout = dslCourse;
    this.searchEditText = etSearch;
    this.clearIcon = ivClear;
    this.searchIcon = ivSearch;
    this.searchLayout = llSearch;
    this.tabLayout = llTab;
    this.titleLayout = rlTitle;
    this.cancelText = tvCancel;
    this.semesterText = tvSemester;
    this.coursePager = vpCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params, while the
    // returned view stays the layout's root.
    View root = inflater.inflate(R.layout.fragment_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ten lookups run in the order of the constructor's parameters. Each first stores its ID
      // in id, so if etSearch and vpCourse are both absent, the error names etSearch.
      id = R.id.dslCourse;
      DslTabLayout dslCourse = ViewBindings.findChildViewById(rootView, R.id.dslCourse);
      if (dslCourse == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, R.id.llSearch);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, R.id.llTab);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, R.id.rlTitle);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      AppCompatTextView tvSemester = ViewBindings.findChildViewById(rootView, R.id.tvSemester);
      if (tvSemester == null) {
        break missingId;
      }

      id = R.id.vpCourse;
      ViewPager2 vpCourse = ViewBindings.findChildViewById(rootView, R.id.vpCourse);
      if (vpCourse == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentMyCourseBinding((LinearLayout) rootView, dslCourse, etSearch, ivClear,
          ivSearch, llSearch, llTab, rlTitle, tvCancel, tvSemester, vpCourse);
    }
    // getResourceName turns the ID left in id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
