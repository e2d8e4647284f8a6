/*
 * Binds the homework row used in the teacher view, whose root is a SlideLayout. It holds thirteen
 * child views: the content container, a state image, a swipe layout, an action area with edit and
 * remove text, and several text fields. Inflation always goes through bind, which finds every
 * child by id in a fixed order. If any child is absent, bind throws NullPointerException naming
 * the first missing id, so a caller only ever gets a binding with all fields set. Changing an id
 * in the layout means changing the matching lookup in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.SlideLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemHomeworkTeacherBinding implements ViewBinding {
  @NonNull
  public final SlideLayout rootView;

  /**
   * Found under R.id.item; it is a child of the root, not the root itself.
   */
  @NonNull
  public final ShapeConstraintLayout item;

  @NonNull
  public final AppCompatImageView homeworkState;

  /**
   * Found under R.id.llSlide, so the field name and the layout id differ.
   */
  @NonNull
  public final ShapeLinearLayout slide;

  /**
   * Found under R.id.llTeachStatus. It is a container distinct from the teachStatus text view,
   * which is found under its own id.
   */
  @NonNull
  public final LinearLayout teachStatusLayout;

  /**
   * A SwipeLayout found as a child by R.id.swipeView, separate from the SlideLayout that serves as
   * root.
   */
  @NonNull
  public final SwipeLayout swipeView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView teachStatus;

  @NonNull
  public final TextView teachStatusCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  public ItemHomeworkTeacherBinding(@NonNull SlideLayout rootView,
      @NonNull ShapeConstraintLayout item, @NonNull AppCompatImageView homeworkState,
      @NonNull ShapeLinearLayout slide, @NonNull LinearLayout teachStatusLayout,
      @NonNull SwipeLayout swipeView, @NonNull TextView date, @NonNull TextView edit,
      @NonNull TextView label, @NonNull TextView remove, @NonNull TextView teachStatus,
      @NonNull TextView teachStatusCount, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.item = item;
    this.homeworkState = homeworkState;
    this.slide = slide;
    this.teachStatusLayout = teachStatusLayout;
    this.swipeView = swipeView;
    this.date = date;
    this.edit = edit;
    this.label = label;
    this.remove = remove;
    this.teachStatus = teachStatus;
    this.teachStatusCount = teachStatusCount;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public SlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the SlideLayout that bind casts. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_homework_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkTeacherBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run from item to tvType. A null result at any step exits the block with
    // id still set to that step's id. For example, a layout lacking tvRemove reports tvRemove,
    // even though item through tvLabel were found.
    missingId: {
      id = R.id.item;
      ShapeConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.ivHomeworkState;
      AppCompatImageView homeworkState = ViewBindings.findChildViewById(rootView, id);
      if (homeworkState == null) {
        break missingId;
      }

      id = R.id.llSlide;
      ShapeLinearLayout slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.llTeachStatus;
      LinearLayout teachStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (teachStatusLayout == null) {
        break missingId;
      }

      id = R.id.swipeView;
      SwipeLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.tvTeachStatus;
      TextView teachStatus = ViewBindings.findChildViewById(rootView, id);
      if (teachStatus == null) {
        break missingId;
      }

      id = R.id.tvTeachStatusCount;
      TextView teachStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (teachStatusCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Casts the root to SlideLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ItemHomeworkTeacherBinding((SlideLayout) rootView, item, homeworkState, slide,
          teachStatusLayout, swipeView, date, edit, label, remove, teachStatus, teachStatusCount,
          title, type);
    }
    // Names the missing view by its full resource name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
