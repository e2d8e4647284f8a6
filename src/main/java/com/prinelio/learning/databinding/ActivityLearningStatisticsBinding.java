/*
 * Binds the learning statistics screen. inflate parses R.layout.activity_learning_statistics and
 * hands the root to bind. bind looks up the tab layout and the view pager, failing with the id of
 * the first one it cannot find. The resulting object only holds the three views.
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

public final class ActivityLearningStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslLearning;

  @NonNull
  public final ViewPager2 vpLearning;

  public ActivityLearningStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout dslLearning, @NonNull ViewPager2 vpLearning) {
    this.rootView = rootView;
    this.dslLearning = dslLearning;
    this.vpLearning = vpLearning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives that parent's layout parameters. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_learning_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningStatisticsBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, report its id.
    int id;
    // Each null lookup breaks out with id still holding the id just searched for. For example, if
    // dslLearning is found but vpLearning is not, id is R.id.vpLearning and the message names that
    // resource.
    missingId: {
      id = R.id.dslLearning;
      DslTabLayout dslLearning = ViewBindings.findChildViewById(rootView, id);
      if (dslLearning == null) {
        break missingId;
      }

      id = R.id.vpLearning;
      ViewPager2 vpLearning = ViewBindings.findChildViewById(rootView, id);
      if (vpLearning == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityLearningStatisticsBinding((LinearLayout) rootView, dslLearning,
          vpLearning);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
