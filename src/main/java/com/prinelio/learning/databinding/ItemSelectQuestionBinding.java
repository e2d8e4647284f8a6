/*
 * Holds typed references to the root and the two children of item_select_question. inflate builds
 * the view tree, and bind looks up the children by id. A binding is only created once both
 * children are found, and otherwise an exception names the missing id. There is no data variable
 * or rebind step.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemSelectQuestionBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvIndex;

  public ItemSelectQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view to parent afterwards. This way root is
    // always the inflated layout itself, even when it is attached.
    View root = inflater.inflate(R.layout.item_select_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if ivSelect is found but tvIndex is not, the message names tvIndex.
    missingId: {
      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayoutCompat.
      return new ItemSelectQuestionBinding((LinearLayoutCompat) rootView, ivSelect, tvIndex);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
