/*
 * Binds the add-course screen's layout, act_add_course, to eleven typed child views plus its
 * LinearLayout root. inflate creates the view tree from the layout and hands it to bind. bind
 * finds each child by ID and only then calls the constructor, so a binding it returns has every
 * child present. A caller either inflates fresh or binds an existing tree, then reads the public
 * fields, and uses getRoot where the whole screen is needed.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActAddCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCourseName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCourse;

  @NonNull
  public final AppCompatImageView ivDel;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineInput;

  @NonNull
  public final LinearLayout llAddPic;

  @NonNull
  public final LinearLayout llInputName;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the views as-is with no checks; the argument order must match the call at the end of
   * bind, because several parameters share a type and a swap would still compile.
   */
  public ActAddCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCourseName, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCourse, @NonNull AppCompatImageView ivDel,
      @NonNull View lineInput, @NonNull LinearLayout llAddPic, @NonNull LinearLayout llInputName,
      @NonNull AppCompatTextView tvCommit, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etCourseName = etCourseName;
    this.ivBack = ivBack;
    this.ivCourse = ivCourse;
    this.ivDel = ivDel;
    this.lineInput = lineInput;
    this.llAddPic = llAddPic;
    this.llInputName = llInputName;
    this.tvCommit = tvCommit;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here; adding to parent is done by hand so
    // that the same bind path runs either way, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.act_add_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if ivCourse is absent,
    // id is left as R.id.ivCourse, the lookups from ivDel onward never run, and control jumps to
    // the exception below.
    missingId: {
      id = R.id.etCourseName;
      TextInputEditText etCourseName = ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCourse;
      AppCompatImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ivDel;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.lineInput;
      View lineInput = ViewBindings.findChildViewById(rootView, id);
      if (lineInput == null) {
        break missingId;
      }

      id = R.id.llAddPic;
      LinearLayout llAddPic = ViewBindings.findChildViewById(rootView, id);
      if (llAddPic == null) {
        break missingId;
      }

      id = R.id.llInputName;
      LinearLayout llInputName = ViewBindings.findChildViewById(rootView, id);
      if (llInputName == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActAddCourseBinding((LinearLayout) rootView, etCourseName, ivBack, ivCourse,
          ivDel, lineInput, llAddPic, llInputName, tvCommit, tvName, tvNumber, tvTitle);
    }
    // Turns the numeric ID into its full resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null result, so callers get either a
    // complete binding or a failure that names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
