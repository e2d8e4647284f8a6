/*
 * Binds the item_header_question_hover layout, a LinearLayout root with two AppCompatTextViews
 * exposed as countdownText and titleText. inflate inflates the layout and passes its root to bind,
 * which checks tvCountdown then tvTitle and constructs the binding only when both exist.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemHeaderQuestionHoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView countdownText;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemHeaderQuestionHoverBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCountdown, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.countdownText = tvCountdown;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderQuestionHoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderQuestionHoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attachment, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_question_hover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderQuestionHoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the throw below can name the missing view; if both are
      // absent, only tvCountdown is reported because the first failure breaks out.
      id = R.id.tvCountdown;
      AppCompatTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemHeaderQuestionHoverBinding((LinearLayout) rootView, tvCountdown, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
