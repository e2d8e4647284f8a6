/*
 * Gives typed access to the activity_bbs layout: three text views for collections, own posts and
 * the square, plus a ViewPager2, under a LinearLayout root. inflate creates the tree, optionally
 * adds it to a parent, and delegates to bind. bind requires all four children before building the
 * binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prinelio.learning.R;

/** The ViewBinding for R.layout.activity_bbs. */
public final class ActivityBbsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView collectText;

  @NonNull public final TextView myPostText;

  @NonNull public final TextView toSquareText;

  @NonNull public final ViewPager2 pager;

  /**
   * Fields are renamed from their IDs: tvCollect becomes collectText, tvMyPost becomes myPostText,
   * tvToSquare becomes toSquareText, and vp becomes pager.
   */
  public ActivityBbsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollect,
      @NonNull TextView tvMyPost, @NonNull TextView tvToSquare, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.collectText = tvCollect;
    this.myPostText = tvMyPost;
    this.toSquareText = tvToSquare;
    this.pager = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does. This means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Four lookups run in order and the first miss exits with id set. For example, a missing
    // tvToSquare reports that ID and leaves vp unchecked.
    missingId: {
      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvMyPost;
      TextView tvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPost == null) {
        break missingId;
      }

      id = R.id.tvToSquare;
      TextView tvToSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvToSquare == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new ActivityBbsBinding((LinearLayout) rootView, tvCollect, tvMyPost, tvToSquare, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
