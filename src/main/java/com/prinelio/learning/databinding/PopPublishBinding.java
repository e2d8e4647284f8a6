/*
 * Wraps the pop_publish layout, a LinearLayout root with two text views found by id, so callers
 * get both as typed fields after one inflate or bind call. bind throws NullPointerException naming
 * the first id it cannot find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class PopPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvJoinClass;

  @NonNull
  public final AppCompatTextView tvScan;

  public PopPublishBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvJoinClass,
      @NonNull AppCompatTextView tvScan) {
    this.rootView = rootView;
    this.tvJoinClass = tvJoinClass;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent from the one-argument inflate means the root is created without container
    // layout params.
    View root = inflater.inflate(R.layout.pop_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPublishBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it identifies the view that was
    // not found; tvJoinClass is checked before tvScan.
    missingId: {
      id = R.id.tvJoinClass;
      AppCompatTextView tvJoinClass = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClass == null) {
        break missingId;
      }

      id = R.id.tvScan;
      AppCompatTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other class throws
      // ClassCastException here rather than the missing-view error.
      return new PopPublishBinding((LinearLayout) rootView, tvJoinClass, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
