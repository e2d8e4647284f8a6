/*
 * Binds the frg_question_detail layout, a NestedScrollView root containing a FrameLayout content
 * area and a RoundTextView title. inflate builds the tree and calls bind. bind finds flContent and
 * then tvQuestionTitle, and throws naming the first one that is missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.RoundTextView;

public final class FrgQuestionDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundTextView tvQuestionTitle;

  public FrgQuestionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flContent, @NonNull RoundTextView tvQuestionTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves the missing
    // view's ID for the message. flContent is checked before the title.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      RoundTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, after both children were found.
      return new FrgQuestionDetailBinding((NestedScrollView) rootView, flContent, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrgQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not resolved against a container until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
