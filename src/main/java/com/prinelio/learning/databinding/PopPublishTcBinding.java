/*
 * Binds the pop_publish_tc layout: a LinearLayout root and three TextViews. Callers go through
 * inflate, which builds the tree and delegates to bind, or they call bind on an existing tree.
 * bind resolves the three ids in order and throws on the first one it cannot find, so a returned
 * binding never holds a null view.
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

public final class PopPublishTcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPublishHomework;

  @NonNull
  public final TextView tvPublishNotice;

  @NonNull
  public final TextView tvPublishPost;

  public PopPublishTcBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPublishHomework, @NonNull TextView tvPublishNotice,
      @NonNull TextView tvPublishPost) {
    this.rootView = rootView;
    this.tvPublishHomework = tvPublishHomework;
    this.tvPublishNotice = tvPublishNotice;
    this.tvPublishPost = tvPublishPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPublishTcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to apply to
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPublishTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment, when asked for, is done by addView below on
    // a parent that must not be null.
    View root = inflater.inflate(R.layout.pop_publish_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPublishTcBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Checked first, so if every child is missing the message names tvPublishHomework.
      id = R.id.tvPublishHomework;
      TextView tvPublishHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishHomework == null) {
        break missingId;
      }

      id = R.id.tvPublishNotice;
      TextView tvPublishNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishNotice == null) {
        break missingId;
      }

      id = R.id.tvPublishPost;
      TextView tvPublishPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPost == null) {
        break missingId;
      }

      return new PopPublishTcBinding((LinearLayout) rootView, tvPublishHomework, tvPublishNotice,
          tvPublishPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
