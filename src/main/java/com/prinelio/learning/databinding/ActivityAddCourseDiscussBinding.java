/*
 * Holds six views of the add-course-discussion layout that callers reach by field: the title and
 * content editors, the picture list, and three text views. It declares no bindable variables.
 * Instances come from the inflate and bind factories, which pass the activity_add_course_discuss
 * layout to ViewDataBinding, using the default binding component unless the caller gives one.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;

public abstract class ActivityAddCourseDiscussBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final AppCompatTextView atTeacherText;

  @NonNull
  public final AppCompatTextView postText;

  @NonNull
  public final AppCompatTextView topicText;

  /**
   * The subclass supplies each view after locating and casting it, and passes 0 for
   * _localFieldCount.
   */
  public ActivityAddCourseDiscussBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, EditText etTitle, RecyclerView rvPic,
      AppCompatTextView tvAtTeacher, AppCompatTextView tvPost, AppCompatTextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = etContent;
    this.titleEdit = etTitle;
    this.picRecycler = rvPic;
    this.atTeacherText = tvAtTeacher;
    this.postText = tvPost;
    this.topicText = tvTopic;
  }

  /**
   * Uses the default component and no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityAddCourseDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCourseDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCourseDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityAddCourseDiscussBinding>inflateInternal(inflater, R.layout.activity_add_course_discuss, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAddCourseDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityAddCourseDiscussBinding>inflateInternal(inflater, R.layout.activity_add_course_discuss, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an activity_add_course_discuss layout, because the two-argument
   * form casts the result to this type.
   */
  public static ActivityAddCourseDiscussBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCourseDiscussBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAddCourseDiscussBinding)bind(bindingComponent, view, R.layout.activity_add_course_discuss);
  }
}
