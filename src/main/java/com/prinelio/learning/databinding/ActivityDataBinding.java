/*
 * Holds the views of the data layout: a RecyclerView and two AppCompatTextViews exposed as
 * allButton and downloadButton. inflate builds the tree from R.layout.activity_data, and bind
 * resolves rvData, tvAll and tvDownload by id in that order. bind returns a binding only when all
 * three are present; otherwise it throws with the resource name of the first missing id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ActivityDataBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, since bind casts to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final AppCompatTextView allButton;

  @NonNull
  public final AppCompatTextView downloadButton;

  public ActivityDataBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvData,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvDownload) {
    this.rootView = rootView;
    this.dataList = rvData;
    this.allButton = tvAll;
    this.downloadButton = tvDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding that view's id, skipping the
    // constructor call.
    missingId: {
      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new ActivityDataBinding((RelativeLayout) rootView, rvData, tvAll, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.prinelio.learning:id/tvAll"
    // when tvAll is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
