/*
 * Gives typed access to the pop_choose_teacher layout: a ShapeLinearLayout root with the
 * RecyclerView rvTeachers and the cancel and confirm text views. Both inflate overloads end in
 * bind, which looks up the three children in order and builds the binding only when all are
 * present. getRoot returns that root.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopChooseTeacherBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  public PopChooseTeacherBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvTeachers, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.rvTeachers = rvTeachers;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_choose_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseTeacherBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // On a break id still names the view that was not found. With tvCancel absent, the message
    // reports tvCancel and tvConfirm is never searched.
    missingId: {
      id = R.id.rvTeachers;
      RecyclerView rvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachers == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as a ClassCastException only
      // after all three children were found.
      return new PopChooseTeacherBinding((ShapeLinearLayout) rootView, rvTeachers, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
