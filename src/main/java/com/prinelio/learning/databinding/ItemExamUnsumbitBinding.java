/*
 * Wraps an inflated item for an exam not yet submitted, giving typed access to its avatar, status
 * image, name and number views. inflate creates the layout and passes it to bind, which checks all
 * four children and casts the root before building the holder.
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

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundRelativeLayout;

/**
 * A view binding class for the layout {@code R.layout.item_exam_unsumbit}.
 */
public final class ItemExamUnsumbitBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout root;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  public ItemExamUnsumbitBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull AppCompatImageView ivStatus,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.root = rootView;
    this.ivHead = ivHead;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflating without a parent or attachment.
   */
  @NonNull
  public static ItemExamUnsumbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamUnsumbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params here. Attachment follows separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_exam_unsumbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamUnsumbitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Checks ivHead, ivStatus, tvName, then tvNumber. The first null jumps past the return with id
    // naming that view.
    missingId: {
      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to RoundRelativeLayout without a check, so the layout's root element must
      // be that type.
      return new ItemExamUnsumbitBinding((RoundRelativeLayout) rootView, ivHead, ivStatus, tvName,
          tvNumber);
    }
    // Turns the numeric id into its resource name so the NullPointerException message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
