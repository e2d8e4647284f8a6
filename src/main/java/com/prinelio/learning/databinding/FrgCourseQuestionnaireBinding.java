/*
 * Wraps the frg_course_questionnaire layout: a CoordinatorLayout root holding a RecyclerView, a
 * PageRefreshLayout and an AppCompatTextView. Both inflate overloads build the tree and call bind.
 * bind finds the three children by id in order and returns the holder only when every one exists.
 * At the first absent id it throws NullPointerException carrying that id's resource name. Callers
 * then use the final fields in place of repeated view searches.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class FrgCourseQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Keeps the given views in final fields without checking them. Going through bind ensures none
   * are null.
   */
  public FrgCourseQuestionnaireBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rv, @NonNull PageRefreshLayout stateLayout,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached. The caller places getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only layout params during inflation. Attaching is a separate step that throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.frg_course_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseQuestionnaireBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the throw below.
    int id;
    // The checks run in the order rv, stateLayout, tvCount, and the first failure wins. For
    // example, with only tvCount absent, the first two succeed and the message names tvCount.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise the cast throws ClassCastException before
      // a holder exists.
      return new FrgCourseQuestionnaireBinding((CoordinatorLayout) rootView, rv, stateLayout,
          tvCount);
    }
    // The exception, not a null return, signals a missing view, so a returned holder never has a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
