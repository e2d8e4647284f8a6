/*
 * Binds the activity_syllabus layout to a LinearLayout root holding a DslTabLayout and a
 * ViewPager2. The inflate methods create the tree and call bind. bind finds dslSyllabus first,
 * then vpSyllabus, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found.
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

public final class ActivitySyllabusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslSyllabus;

  /**
   * Found in bind after dslSyllabus, so if both are missing the error names dslSyllabus.
   */
  @NonNull
  public final ViewPager2 vpSyllabus;

  public ActivitySyllabusBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout dslSyllabus, @NonNull ViewPager2 vpSyllabus) {
    this.rootView = rootView;
    this.dslSyllabus = dslSyllabus;
    this.vpSyllabus = vpSyllabus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does that on request and then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyllabusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched for, so the error path knows which one failed.
    missingId: {
      id = R.id.dslSyllabus;
      DslTabLayout dslSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (dslSyllabus == null) {
        break missingId;
      }

      id = R.id.vpSyllabus;
      ViewPager2 vpSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (vpSyllabus == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the layout's root type.
      return new ActivitySyllabusBinding((LinearLayout) rootView, dslSyllabus, vpSyllabus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
