/*
 * Looks up the add-discussion screen's views by id and holds them in final fields, with no
 * data-binding variables or dirty tracking. inflate builds the activity_add_discuss layout and
 * hands its root to bind. bind looks for each required view in a fixed order and constructs the
 * binding only when all eleven are found. If any lookup returns null, the block is abandoned and a
 * NullPointerException names the resource id that was missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddDiscussBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ImageView triangleImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppCompatTextView atTeacherText;

  @NonNull
  public final AppCompatTextView publishText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView topicText;

  public ActivityAddDiscussBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivTriangle, @NonNull LinearLayout llTop,
      @NonNull AppCompatTextView tvAtTeacher, @NonNull AppCompatTextView tvPublish,
      @NonNull TextView tvSubmit, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentEdit = etContent;
    this.titleEdit = etTitle;
    this.backImage = ivBack;
    this.triangleImage = ivTriangle;
    this.topLayout = llTop;
    this.atTeacherText = tvAtTeacher;
    this.publishText = tvPublish;
    this.submitText = tvSubmit;
    this.titleText = tvTitle;
    this.topicText = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by the explicit addView below, so
    // that bind always receives the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_add_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDiscussBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so after a break that variable holds the
    // first view that was not found.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the children of rootView and their descendants; a view of the
      // wrong type fails this assignment with a ClassCastException instead of returning null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView triangleImage = ViewBindings.findChildViewById(rootView, id);
      if (triangleImage == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAtTeacher;
      AppCompatTextView atTeacherText = ViewBindings.findChildViewById(rootView, id);
      if (atTeacherText == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      AppCompatTextView publishText = ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      AppCompatTextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given the root of this layout; a root of
      // any other type throws ClassCastException.
      return new ActivityAddDiscussBinding((LinearLayout) rootView, appBar, contentEdit, titleEdit,
          backImage, triangleImage, topLayout, atTeacherText, publishText, submitText, titleText,
          topicText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
