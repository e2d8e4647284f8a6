/*
 * Wraps the item_post_comment_header layout, whose root is itself the header TextView, so rootView
 * and headerText refer to the same view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

public final class ItemPostCommentHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView headerText;

  public ItemPostCommentHeaderBinding(@NonNull TextView rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView explicitly, so the returned binding always wraps
    // the inflated TextView; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentHeaderBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail first, so null is checked explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup; the root is cast directly, so a root that is not a TextView throws
    // ClassCastException.
    TextView headerText = (TextView) rootView;

    return new ItemPostCommentHeaderBinding((TextView) rootView, headerText);
  }
}
