/*
 * Wraps layout_change_env, whose LinearLayout root holds a container, a Toolbar and a text view.
 * inflate builds the tree, and bind finds the three children by id. bind returns them all or
 * throws a NullPointerException that names the missing resource.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class LayoutChangeEnvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentEnv;

  public LayoutChangeEnvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull Toolbar toolbar, @NonNull TextView tvCurrentEnv) {
    this.rootView = rootView;
    this.ll = ll;
    this.toolbar = toolbar;
    this.tvCurrentEnv = tvCurrentEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater returns this layout's root, not the parent;
    // attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_change_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeEnvBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the view that was not found. For example, a missing toolbar skips the tvCurrentEnv
    // lookup and the message reports toolbar.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentEnv;
      TextView tvCurrentEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEnv == null) {
        break missingId;
      }

      return new LayoutChangeEnvBinding((LinearLayout) rootView, ll, toolbar, tvCurrentEnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
