/*
 * Binds the screen that lists homework to look at. inflate parses R.layout.activity_look_homework
 * and calls bind on its root. bind requires a refresh layout and a RecyclerView and throws with
 * the first missing id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class ActivityLookHomeworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvHomework;

  public ActivityLookHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvHomework) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvHomework = rvHomework;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens on the next lines through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_look_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookHomeworkBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, report its id.
    int id;
    // refresh is searched before rvHomework. A break from either lookup skips the constructor,
    // leaving id set to the view that was not found, so the message names exactly that view.
    missingId: {
      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvHomework;
      RecyclerView rvHomework = ViewBindings.findChildViewById(rootView, id);
      if (rvHomework == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new ActivityLookHomeworkBinding((LinearLayout) rootView, refresh, rvHomework);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
