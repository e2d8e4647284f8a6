/*
 * Holds the answer edit field, the attachment container and the upload text view of the
 * item_subjective_question layout, whose root must be a LinearLayout. Both inflate overloads build
 * the tree and call bind. bind requires all three children and builds the holder only when every
 * lookup succeeds.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinelio.learning.R;

/** Binds R.layout.item_subjective_question. */
public final class ItemSubjectiveQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final TextView tvUpload;

  private ItemSubjectiveQuestionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etContent, @NonNull LinearLayout llAttachment, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llAttachment = llAttachment;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the parent gives only layout params, and attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_subjective_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectiveQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Any missing child breaks out with id still holding
    // that child's id, which skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another type raises ClassCastException here.
      return new ItemSubjectiveQuestionBinding((LinearLayout) rootView, etContent, llAttachment, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
