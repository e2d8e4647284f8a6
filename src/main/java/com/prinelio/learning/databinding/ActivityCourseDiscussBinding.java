/*
 * Binds the course-discussion screen, whose FrameLayout root holds an image view, a linear layout,
 * a refresh container, a list, two shape text views and an included title layout. inflate builds
 * the view tree and calls bind, which checks the children in order and throws a
 * NullPointerException for the first id it cannot find. The included title is found as a plain
 * view and wrapped in its own CommonTitleLayoutBinding, exposed through the title field.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityCourseDiscussBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddDiscuss;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDiscuss;

  /**
   * Holds the binding of the included title layout rather than the view itself.
   */
  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final ShapeTextView tvType;

  public ActivityCourseDiscussBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAddDiscuss, @NonNull LinearLayout llTop,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvDiscuss,
      @NonNull CommonTitleLayoutBinding title, @NonNull ShapeTextView tvLabel,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.ivAddDiscuss = ivAddDiscuss;
    this.llTop = llTop;
    this.refresh = refresh;
    this.rvDiscuss = rvDiscuss;
    this.title = title;
    this.tvLabel = tvLabel;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after attachToParent was true, the view has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDiscussBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivAddDiscuss;
      AppCompatImageView ivAddDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDiscuss == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvDiscuss;
      RecyclerView rvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscuss == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is looked up as a plain View and then handed to CommonTitleLayoutBinding.bind,
      // which binds the title's own views.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before tvLabel is checked, so it completes first even when a later
      // view turns out to be absent.
      CommonTitleLayoutBinding binding_title = CommonTitleLayoutBinding.bind(title);

      id = R.id.tvLabel;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout, and the title argument is the nested binding, not
      // the raw view.
      return new ActivityCourseDiscussBinding((FrameLayout) rootView, ivAddDiscuss, llTop, refresh,
          rvDiscuss, binding_title, tvLabel, tvType);
    }
    // Names the id held at the break, e.g. R.id.rvDiscuss when refresh was found but the list was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
