/*
 * Binds the score header layout. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind looks up each required child by id, throws on the first one that is
 * missing, and otherwise stores every view in a final field for callers. The root is a
 * PageRefreshLayout and is stored twice, as rootView and refreshLayout, so both fields point to
 * the same object. The teacherLayout child is not kept as a plain view; bind wraps it in its own
 * ItemHeaderProgrammingBinding during the same lookup pass.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutScoreHeaderBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout; getRoot returns it.
   */
  @NonNull
  public final PageRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Wraps the included header, so the views inside it are reached through this binding's own
   * fields rather than through this class.
   */
  @NonNull
  public final ItemHeaderProgrammingBinding teacherLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHighestScore;

  @NonNull
  public final TextView tvHomeworkType;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRedoCount;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRemainingUnit;

  @NonNull
  public final TextView tvThisScore;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores the references and checks nothing, so a caller that skips bind must pass views
   * from the same tree itself.
   */
  public LayoutScoreHeaderBinding(@NonNull PageRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView ivBack,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull ItemHeaderProgrammingBinding teacherLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvHighestScore, @NonNull TextView tvHomeworkType,
      @NonNull TextView tvPoint, @NonNull TextView tvRedoCount, @NonNull TextView tvRemaining,
      @NonNull TextView tvRemainingUnit, @NonNull TextView tvThisScore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.teacherLayout = teacherLayout;
    this.toolbar = toolbar;
    this.tvHighestScore = tvHighestScore;
    this.tvHomeworkType = tvHomeworkType;
    this.tvPoint = tvPoint;
    this.tvRedoCount = tvRedoCount;
    this.tvRemaining = tvRemaining;
    this.tvRemainingUnit = tvRemainingUnit;
    this.tvThisScore = tvThisScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from it, while the root is added to the parent below only when the caller asks.
    View root = inflater.inflate(R.layout.layout_score_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // Lookups run in a fixed order and each assigns id first, so a failed lookup leaves id naming
    // the view that was missing. For example, if appBar is found but ivBack is not, id holds
    // R.id.ivBack when the block is left.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup is done here because the root itself serves as refreshLayout. The cast throws
      // ClassCastException if the root is not a PageRefreshLayout, and it does so before any of
      // the later lookups run.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.teacherLayout;
      // Only the root of the included layout is found here; its children are resolved by
      // ItemHeaderProgrammingBinding.bind on the next line.
      View teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }
      ItemHeaderProgrammingBinding binding_teacherLayout = ItemHeaderProgrammingBinding.bind(teacherLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHighestScore;
      TextView tvHighestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScore == null) {
        break missingId;
      }

      id = R.id.tvHomeworkType;
      TextView tvHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvRedoCount;
      TextView tvRedoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedoCount == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvRemainingUnit;
      TextView tvRemainingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingUnit == null) {
        break missingId;
      }

      id = R.id.tvThisScore;
      TextView tvThisScore = ViewBindings.findChildViewById(rootView, id);
      if (tvThisScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout.
      return new LayoutScoreHeaderBinding((PageRefreshLayout) rootView, appBar, ivBack,
          refreshLayout, rv, binding_teacherLayout, toolbar, tvHighestScore, tvHomeworkType, tvPoint,
          tvRedoCount, tvRemaining, tvRemainingUnit, tvThisScore, tvTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
