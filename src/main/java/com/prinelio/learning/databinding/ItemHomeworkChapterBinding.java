/*
 * Binds the item_homework_chapter layout, whose root is a ShapeRelativeLayout holding an
 * AppCompatImageView and a TextView, exposed as arrowIcon and chapterText. inflate inflates the
 * layout and passes the root to bind, which requires both children and throws naming the first one
 * missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemHomeworkChapterBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final TextView chapterText;

  /**
   * Stores ivArrow as arrowIcon and tvChapter as chapterText without checks.
   */
  public ItemHomeworkChapterBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.arrowIcon = ivArrow;
    this.chapterText = tvChapter;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater uses parent only for layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homework_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      // The root must be a ShapeRelativeLayout or the cast throws ClassCastException; this line is
      // reached only after both lookups succeed.
      return new ItemHomeworkChapterBinding((ShapeRelativeLayout) rootView, ivArrow, tvChapter);
    }
    // id holds R.id.ivArrow or R.id.tvChapter, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
