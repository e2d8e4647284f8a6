/*
 * Wraps layout_do_homework_tips, a LinearLayout root with a ShapeButton and a TextView child.
 * inflate creates the tree and bind resolves both children by id, returning a binding only when
 * both exist.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeButton;

public final class LayoutDoHomeworkTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnToAnswerQuestion;

  @NonNull
  public final TextView tvExplain;

  public LayoutDoHomeworkTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnToAnswerQuestion, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.btnToAnswerQuestion = btnToAnswerQuestion;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoHomeworkTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoHomeworkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; attachToParent is
    // honored afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_do_homework_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoHomeworkTipsBinding bind(@NonNull View rootView) {
    int id;
    // btnToAnswerQuestion is looked up first, so if both children are missing the exception names
    // that one.
    missingId: {
      id = R.id.btnToAnswerQuestion;
      ShapeButton btnToAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnToAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDoHomeworkTipsBinding((LinearLayout) rootView, btnToAnswerQuestion,
          tvExplain);
    }
    // Reached only through a break; getResourceName converts the stored id into the name used in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
