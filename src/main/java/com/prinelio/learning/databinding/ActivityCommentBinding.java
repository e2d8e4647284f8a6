/*
 * Finds the comment screen's views in an inflated activity_comment layout and holds them as typed
 * fields. inflate creates the view tree and hands it to bind. bind looks up each required id under
 * the root and throws as soon as one is missing, so a returned binding always has every field set.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.nex3z.flowlayout.FlowLayout;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView addPicCard;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText etPostContent;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final AppCompatTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The addPic parameter is stored in the addPicCard field.
   */
  public ActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView addPic, @NonNull AppBarLayout appBar,
      @NonNull TextInputEditText etPostContent, @NonNull FlowLayout flowLayout,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvContentCount,
      @NonNull AppCompatTextView tvPublish, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.addPicCard = addPic;
    this.appBar = appBar;
    this.etPostContent = etPostContent;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.tvContentCount = tvContentCount;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand below. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before checking, so when break leaves the block, id holds the
    // first required view not found.
    missingId: {
      id = R.id.addPic;
      // Searches the views under the root; a null result here ends the lookup.
      MaterialCardView addPicCard = ViewBindings.findChildViewById(rootView, id);
      if (addPicCard == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.etPostContent;
      TextInputEditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      AppCompatTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ActivityCommentBinding((LinearLayout) rootView, addPicCard, appBar, etPostContent,
          flowLayout, ivBack, tvContentCount, tvPublish, tvTitle);
    }
    // Turns the failing id into its full resource name, of the form package:id/addPic, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
