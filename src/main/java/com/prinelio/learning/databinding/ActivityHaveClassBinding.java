/*
 * Looks up the views of R.layout.activity_have_class and keeps them as typed fields. inflate
 * creates the view tree and passes it to bind, which finds each child by id, wraps the included
 * title layout in its own binding class, and throws if any required view is absent; the private
 * constructor runs only once every lookup has succeeded.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

/** Binds R.layout.activity_have_class. */
public final class ActivityHaveClassBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title layout, held as its own binding rather than as a single view.
   */
  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout danmakuView;

  @NonNull
  public final RelativeLayout rlBarrage;

  @NonNull
  public final TextView tvBarrage;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSend;

  private ActivityHaveClassBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayoutBinding title, @NonNull TextView tvTitle, @NonNull FrameLayout frame, @NonNull FrameLayout danmakuView, @NonNull RelativeLayout rlBarrage, @NonNull TextView tvBarrage, @NonNull AppCompatImageView ivCode, @NonNull TextView tvExit, @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.title = title;
    this.tvTitle = tvTitle;
    this.frame = frame;
    this.danmakuView = danmakuView;
    this.rlBarrage = rlBarrage;
    this.tvBarrage = tvBarrage;
    this.ivCode = ivCode;
    this.tvExit = tvExit;
    this.refresh = refresh;
    this.rv = rv;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHaveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so bind runs before the tree joins the parent; parent still
    // supplies the root's layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_have_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveClassBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // title is found by id like the other views, then wrapped in its included layout's binding.
      CommonTitleLayoutBinding binding_title = CommonTitleLayoutBinding.bind(titleView);

      id = R.id.tvTitle;
      // findChildViewById searches the root's descendants, not only its direct children.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.danmakuView;
      FrameLayout danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.rlBarrage;
      RelativeLayout rlBarrage = ViewBindings.findChildViewById(rootView, id);
      if (rlBarrage == null) {
        break missingId;
      }

      id = R.id.tvBarrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      id = R.id.ivCode;
      AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHaveClassBinding((LinearLayout) rootView, binding_title, tvTitle, frame, danmakuView, rlBarrage, tvBarrage, ivCode, tvExit, refresh, rv, tvSend);
    }
    // getResourceName gives the full "package:type/entry" name, for example one ending in ":id/rv"
    // when rv was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
