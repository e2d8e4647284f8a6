/*
 * Wraps the frg_learn_intro layout in typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up the LinearLayout with id ll and casts the root to
 * StateLayout. The root is then held twice, as rootView and as state, and both fields point to the
 * same object.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

public final class FrgLearnIntroBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final StateLayout state;

  public FrgLearnIntroBinding(@NonNull StateLayout rootView, @NonNull LinearLayout ll,
      @NonNull StateLayout state) {
    this.rootView = rootView;
    this.ll = ll;
    this.state = state;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLearnIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLearnIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_learn_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLearnIntroBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw, which reports the
    // resource name of the id that was searched for, here R.id.ll.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a StateLayout fails here
      // with ClassCastException.
      StateLayout state = (StateLayout) rootView;

      return new FrgLearnIntroBinding((StateLayout) rootView, ll, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
