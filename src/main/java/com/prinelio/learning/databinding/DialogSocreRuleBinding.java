/*
 * Inflates or wraps the dialog_socre_rule layout and holds typed references to its root
 * RoundRelativeLayout, one AppCompatImageView and three AppCompatTextViews. It looks up the same
 * four ids as the description dialog binding, but inflates a different layout resource. inflate
 * creates the tree and delegates to bind. bind returns a binding only when every id resolves and
 * throws otherwise.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

import net.csdn.roundview.RoundRelativeLayout;

public final class DialogSocreRuleBinding implements ViewBinding {
  /**
   * The exact view given to bind; getRoot returns this field.
   */
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCalculate;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the views as they are; nothing here verifies them, because bind has already done so.
   */
  public DialogSocreRuleBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCalculate,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCalculate = tvCalculate;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; when attachToParent is true, the addView
    // below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_socre_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocreRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the first missing view is
    // ever reported.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCalculate;
      AppCompatTextView tvCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundRelativeLayout for this cast to succeed.
      return new DialogSocreRuleBinding((RoundRelativeLayout) rootView, ivClose, tvCalculate, tvDes,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
