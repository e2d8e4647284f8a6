/*
 * Wraps the fragment_data_overview layout, a StateLayout root that holds a chart view, an image,
 * two circular progress views and six text views. inflate loads the layout and calls bind. bind
 * looks up the ten children by ID in a fixed order and then builds the object. The first child
 * that cannot be found ends binding with a NullPointerException that names its resource, so the
 * caller never gets a partly filled object.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

public final class FragmentDataOverviewBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final AppCompatImageView scoreDescIcon;

  @NonNull
  public final CircleProgressView homeworkProgress;

  @NonNull
  public final CircleProgressView videoProgress;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView elCountText;

  @NonNull
  public final AppCompatTextView homeworkRateText;

  @NonNull
  public final AppCompatTextView homeworkRateHintText;

  @NonNull
  public final AppCompatTextView learningCountText;

  @NonNull
  public final AppCompatTextView videoRateText;

  @NonNull
  public final AppCompatTextView videoRateHintText;

  /**
   * Stores each argument as given, without checks. The short parameter names map onto longer field
   * names, for example pvHomework goes into homeworkProgress and tvElCount into elCountText.
   */
  public FragmentDataOverviewBinding(@NonNull StateLayout rootView,
      @NonNull AAChartView chartView, @NonNull AppCompatImageView ivScoreDes,
      @NonNull CircleProgressView pvHomework, @NonNull CircleProgressView pvVideo,
      @NonNull StateLayout stateLayout, @NonNull AppCompatTextView tvElCount,
      @NonNull AppCompatTextView tvHomeworkRate, @NonNull AppCompatTextView tvHomeworkRateHint,
      @NonNull AppCompatTextView tvLearningCount, @NonNull AppCompatTextView tvVideoRate,
      @NonNull AppCompatTextView tvVideoRateHint) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.scoreDescIcon = ivScoreDes;
    this.homeworkProgress = pvHomework;
    this.videoProgress = pvVideo;
    this.stateLayout = stateLayout;
    this.elCountText = tvElCount;
    this.homeworkRateText = tvHomeworkRate;
    this.homeworkRateHintText = tvHomeworkRateHint;
    this.learningCountText = tvLearningCount;
    this.videoRateText = tvVideoRate;
    this.videoRateHintText = tvVideoRateHint;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that root is the layout's own top view. Layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_data_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup sets id to the ID being searched before calling findChildViewById. A null
      // result then breaks to the throw with id still naming that view.
      id = R.id.chartView;
      AAChartView chartView = ViewBindings.findChildViewById(rootView, R.id.chartView);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ivScoreDes;
      AppCompatImageView ivScoreDes = ViewBindings.findChildViewById(rootView, R.id.ivScoreDes);
      if (ivScoreDes == null) {
        break missingId;
      }

      id = R.id.pvHomework;
      CircleProgressView pvHomework = ViewBindings.findChildViewById(rootView, R.id.pvHomework);
      if (pvHomework == null) {
        break missingId;
      }

      id = R.id.pvVideo;
      CircleProgressView pvVideo = ViewBindings.findChildViewById(rootView, R.id.pvVideo);
      if (pvVideo == null) {
        break missingId;
      }

      // The root itself is the StateLayout, so rootView and stateLayout share one object. The cast
      // runs after the first four lookups, so a missing pvVideo throws NullPointerException before
      // a wrong root type could raise ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tvElCount;
      AppCompatTextView tvElCount = ViewBindings.findChildViewById(rootView, R.id.tvElCount);
      if (tvElCount == null) {
        break missingId;
      }

      id = R.id.tvHomeworkRate;
      AppCompatTextView tvHomeworkRate = ViewBindings.findChildViewById(rootView, R.id.tvHomeworkRate);
      if (tvHomeworkRate == null) {
        break missingId;
      }

      id = R.id.tvHomeworkRateHint;
      AppCompatTextView tvHomeworkRateHint = ViewBindings.findChildViewById(rootView, R.id.tvHomeworkRateHint);
      if (tvHomeworkRateHint == null) {
        break missingId;
      }

      id = R.id.tvLearningCount;
      AppCompatTextView tvLearningCount = ViewBindings.findChildViewById(rootView, R.id.tvLearningCount);
      if (tvLearningCount == null) {
        break missingId;
      }

      id = R.id.tvVideoRate;
      AppCompatTextView tvVideoRate = ViewBindings.findChildViewById(rootView, R.id.tvVideoRate);
      if (tvVideoRate == null) {
        break missingId;
      }

      id = R.id.tvVideoRateHint;
      AppCompatTextView tvVideoRateHint = ViewBindings.findChildViewById(rootView, R.id.tvVideoRateHint);
      if (tvVideoRateHint == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The same rootView is passed both as the
      // root and as stateLayout.
      return new FragmentDataOverviewBinding((StateLayout) rootView, chartView, ivScoreDes,
          pvHomework, pvVideo, stateLayout, tvElCount, tvHomeworkRate, tvHomeworkRateHint,
          tvLearningCount, tvVideoRate, tvVideoRateHint);
    }
    // For example, if tvVideoRate is absent, id still holds R.id.tvVideoRate. The message then
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
