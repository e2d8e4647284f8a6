/*
 * Binds the activity_self_test layout to its LinearLayout root and two children, rvSelf and a
 * StateLayout. inflate builds the tree and passes it to bind. bind looks up rvSelf and then
 * stateLayout, and throws a NullPointerException naming whichever is missing first.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

public final class ActivitySelfTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelf;

  /**
   * Unlike the reply and roster bindings, this one uses the StateLayout class rather than
   * PageRefreshLayout under the same id name.
   */
  @NonNull
  public final StateLayout stateLayout;

  public ActivitySelfTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSelf,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rvSelf = rvSelf;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_self_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfTestBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means one of the two lookups returned null, and id names that view.
    missingId: {
      id = R.id.rvSelf;
      RecyclerView rvSelf = ViewBindings.findChildViewById(rootView, id);
      if (rvSelf == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout layout root.
      return new ActivitySelfTestBinding((LinearLayout) rootView, rvSelf, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
