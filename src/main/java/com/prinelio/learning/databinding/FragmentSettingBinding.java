/*
 * Inflates or binds the fragment_setting layout, whose root is a PageRefreshLayout, and keeps
 * typed references to that root and to the RecyclerView with id rvSetting. Both inflate overloads
 * end in bind. bind throws with the resource name of rvSetting if that child is absent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final PageRefreshLayout stateLayout;

  public FragmentSettingBinding(@NonNull PageRefreshLayout rootView,
      @NonNull RecyclerView rvSetting, @NonNull PageRefreshLayout stateLayout) {
    this.rootView = rootView;
    this.rvSetting = rvSetting;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflation, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvSetting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      // stateLayout is the root view itself, not a looked-up child, so rootView and stateLayout
      // reference the same object and only rvSetting can be reported missing.
      PageRefreshLayout stateLayout = (PageRefreshLayout) rootView;

      // The cast throws ClassCastException if the layout root is not a PageRefreshLayout. The cast
      // on the line above already fails the same way.
      return new FragmentSettingBinding((PageRefreshLayout) rootView, rvSetting, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
