/*
 * Wraps the views of the fragment_bbs_search_history layout in one object. The inflate methods
 * load the layout and pass its root to bind. bind looks up four child views by ID and hands them
 * to the constructor, which keeps them in public final fields. Callers use those fields for the
 * children and getRoot for the top LinearLayout.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.nex3z.flowlayout.FlowLayout;

public final class FragmentBbsSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView searchRecordView;

  public FragmentBbsSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout fl, @NonNull ImageView ivDelete, @NonNull LinearLayout llHistory,
      @NonNull TextView tvSearchRecord) {
    this.rootView = rootView;
    this.flowLayout = fl;
    this.deleteIcon = ivDelete;
    this.historyLayout = llHistory;
    this.searchRecordView = tvSearchRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false makes the inflater return the layout's own root
    // rather than parent, so bind always receives the right view.
    View root = inflater.inflate(R.layout.fragment_bbs_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. If fl and ivDelete are both absent, the message names fl.
    missingId: {
      id = R.id.fl;
      FlowLayout fl = ViewBindings.findChildViewById(rootView, R.id.fl);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, R.id.llHistory);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.tvSearchRecord;
      TextView tvSearchRecord = ViewBindings.findChildViewById(rootView, R.id.tvSearchRecord);
      if (tvSearchRecord == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentBbsSearchHistoryBinding((LinearLayout) rootView, fl, ivDelete, llHistory,
          tvSearchRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
