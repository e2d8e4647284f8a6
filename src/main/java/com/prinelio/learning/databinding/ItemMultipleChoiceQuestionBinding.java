/*
 * Wraps the multiple-choice question item layout. inflate builds the view tree, and bind then
 * finds the FlowLayout and the number TextView under the root and returns a holder with direct
 * references to them. A missing child makes bind throw instead of returning a partly filled
 * holder.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.nex3z.flowlayout.FlowLayout;

public final class ItemMultipleChoiceQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tvNumber;

  public ItemMultipleChoiceQuestionBinding(@NonNull final RelativeLayout root,
      @NonNull final FlowLayout flowLayout, @NonNull final TextView tvNumber) {
    this.root = root;
    this.flowLayout = flowLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout parameters; attaching
    // separately makes the returned root the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_multiple_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleChoiceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves id pointing at the
    // first missing view. For example, if flowLayout is found but tvNumber is absent, the
    // exception message names the tvNumber resource.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a RelativeLayout.
      return new ItemMultipleChoiceQuestionBinding((RelativeLayout) rootView, flowLayout, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
