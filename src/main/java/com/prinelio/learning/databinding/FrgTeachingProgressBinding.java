/*
 * Binds the frg_teaching_progress layout, rooted at a StateLayout that wraps an AAChartView, a
 * GridLayout, two AppCompatImageViews, a RoundRelativeLayout and a TextView. inflate passes the
 * inflated root to bind, which finds six children by ID and reuses the root for the stateLayout
 * field, so rootView and stateLayout point at the same object. A missing child stops binding with
 * a NullPointerException that names its resource.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import net.csdn.roundview.RoundRelativeLayout;

public final class FrgTeachingProgressBinding implements ViewBinding {

  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final GridLayout glMenu;

  @NonNull
  public final AppCompatImageView ivScoreDes;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final RoundRelativeLayout rlTop;

  /**
   * The same StateLayout instance as rootView, because bind assigns both from the root view rather
   * than from a child lookup.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvVideoName;

  public FrgTeachingProgressBinding(@NonNull StateLayout rootView, @NonNull AAChartView chartView,
      @NonNull GridLayout glMenu, @NonNull AppCompatImageView ivScoreDes,
      @NonNull AppCompatImageView ivVideo, @NonNull RoundRelativeLayout rlTop,
      @NonNull StateLayout stateLayout, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.glMenu = glMenu;
    this.ivScoreDes = ivScoreDes;
    this.ivVideo = ivVideo;
    this.rlTop = rlTop;
    this.stateLayout = stateLayout;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTeachingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTeachingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the StateLayout root, not the parent, is what bind receives.
    // Attaching happens afterwards through addView when requested.
    View root = inflater.inflate(R.layout.frg_teaching_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTeachingProgressBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in the order the fields are declared, and the first null one ends the block with
    // id still set to it. For example, if ivVideo is missing, chartView, glMenu and ivScoreDes
    // have already been found and rlTop is never searched.
    missingId: {
      id = R.id.chartView;
      AAChartView chartView = (AAChartView) ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.glMenu;
      GridLayout glMenu = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (glMenu == null) {
        break missingId;
      }

      id = R.id.ivScoreDes;
      AppCompatImageView ivScoreDes = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScoreDes == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RoundRelativeLayout rlTop = (RoundRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root view itself is the state layout.
      StateLayout stateLayout = (StateLayout) rootView;

      // id is not changed for the stateLayout step, since that step has no lookup that can fail.
      // It still holds rlTop's ID until this reassignment.
      id = R.id.tvVideoName;
      TextView tvVideoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The root view is passed twice, once as rootView and once as stateLayout.
      return new FrgTeachingProgressBinding((StateLayout) rootView, chartView, glMenu, ivScoreDes,
          ivVideo, rlTop, stateLayout, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
