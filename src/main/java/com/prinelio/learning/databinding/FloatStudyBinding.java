/*
 * Binds the float_study layout, whose root is a LinearLayout, to typed fields for two icon views,
 * a RelativeLayout container and the course name text. inflate builds the view tree with the given
 * LayoutInflater and hands it to bind. bind looks up each child by id and either returns a filled
 * binding or throws an error naming the first id it could not find. The root is held twice, as
 * rootView and as floatLayout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class FloatStudyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout floatLayout;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvCourseName;

  public FloatStudyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout floatLayout,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivTips,
      @NonNull RelativeLayout rlMore, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.floatLayout = floatLayout;
    this.ivMore = ivMore;
    this.ivTips = ivTips;
    this.rlMore = rlMore;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params and the inflater
    // returns this layout's own root for bind. When attachToParent is true the view is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.float_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself serves as floatLayout, so the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      LinearLayout floatLayout = (LinearLayout) rootView;

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      return new FloatStudyBinding((LinearLayout) rootView, floatLayout, ivMore, ivTips, rlMore,
          tvCourseName);
    }
    // Reached only through a break, so id still holds the lookup that came back null. For example,
    // if ivMore and ivTips were found but rlMore was not, id is R.id.rlMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
