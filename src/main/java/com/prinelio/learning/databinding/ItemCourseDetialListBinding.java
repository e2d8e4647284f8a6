/*
 * View binding for the course list row layout with a RelativeLayout root. bind reuses the root
 * itself as item, then looks up the check icon, school and teacher text views by id. It builds the
 * binding only if all three exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemCourseDetialListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTeacher;

  public ItemCourseDetialListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull AppCompatImageView ivCheck,
      @NonNull TextView tvSchool, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.item = item;
    this.ivCheck = ivCheck;
    this.tvSchool = tvSchool;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_course_detial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item is not looked up by id; it is the same object as rootView, so only three ids can ever
      // be reported missing.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as item.
      return new ItemCourseDetialListBinding((RelativeLayout) rootView, item, ivCheck, tvSchool,
          tvTeacher);
    }
    // id holds the last id assigned, which is the one whose lookup returned null, e.g.
    // R.id.tvSchool when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
