/*
 * Binds the classroom-info layout by looking up ten child views by id under a LinearLayout root
 * and keeping them in final fields. The inflate methods inflate the layout and pass its root to
 * bind, which checks each view in a fixed order and fails with a NullPointerException naming the
 * first id it cannot find. A successful bind yields an instance whose fields are all non-null.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityClassroomInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llClassroom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvCourse;

  @NonNull
  public final AppCompatTextView tvCourseTitle;

  @NonNull
  public final ShapeTextView tvJoinClass;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  public ActivityClassroomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llClassroom,
      @NonNull LinearLayout llTitle, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvClass, @NonNull AppCompatTextView tvCourse,
      @NonNull AppCompatTextView tvCourseTitle, @NonNull ShapeTextView tvJoinClass,
      @NonNull TextView tvTeacher, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llClassroom = llClassroom;
    this.llTitle = llTitle;
    this.stateLayout = stateLayout;
    this.tvClass = tvClass;
    this.tvCourse = tvCourse;
    this.tvCourseTitle = tvCourseTitle;
    this.tvJoinClass = tvJoinClass;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root, which bind has already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityClassroomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassroomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attachToRoot stays false
    // and attachment happens below by hand, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_classroom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a bind failure leaves the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClassroomInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest;
      // e.g. with ivHead found and llClassroom absent, id holds R.id.llClassroom at the break.
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llClassroom;
      LinearLayout llClassroom = ViewBindings.findChildViewById(rootView, id);
      if (llClassroom == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvClass;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      AppCompatTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvJoinClass;
      ShapeTextView tvJoinClass = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClass == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new ActivityClassroomInfoBinding((LinearLayout) rootView, ivHead, llClassroom, llTitle,
          stateLayout, tvClass, tvCourse, tvCourseTitle, tvJoinClass, tvTeacher, tvTime);
    }
    // Converts the failing numeric id to its resource name so the message names the view, as in
    // the llClassroom case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
