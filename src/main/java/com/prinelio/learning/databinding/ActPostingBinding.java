/*
 * Maps the R.layout.act_posting view hierarchy onto one object with a typed, final field for each
 * child view it needs. Either inflate overload builds the layout from a LayoutInflater and hands
 * the new root to bind. bind resolves all seventeen child IDs one after another and either returns
 * a populated instance or throws on the first ID absent from the tree. Every field is assigned
 * once in the constructor and bind passes only views it actually found, so instances it builds
 * have no null field. Callers use the fields directly and place getRoot() in the UI.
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
import com.prinelio.learning.ui.widget.SmoothCheckBox;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.nex3z.flowlayout.FlowLayout;

public final class ActPostingBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; getRoot returns this same reference, and bind obtains it
   * by casting the view it was given rather than by looking up an ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView addPic;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SmoothCheckBox cbAtStudent;

  @NonNull
  public final TextInputEditText etPostContent;

  @NonNull
  public final TextInputEditText etPostTitle;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final View lineInput;

  @NonNull
  public final LinearLayout llCheckContact;

  @NonNull
  public final LinearLayout llSelectTopic;

  @NonNull
  public final TextView tvAtStudent;

  @NonNull
  public final TextView tvAtStudentCount;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final AppCompatTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * Only stores the references in parameter order and checks nothing, so the non-null contract of
   * the fields rests on bind, which verifies every child before calling this.
   */
  public ActPostingBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView addPic,
      @NonNull AppBarLayout appBar, @NonNull SmoothCheckBox cbAtStudent,
      @NonNull TextInputEditText etPostContent, @NonNull TextInputEditText etPostTitle,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDel, @NonNull View lineInput,
      @NonNull LinearLayout llCheckContact, @NonNull LinearLayout llSelectTopic,
      @NonNull TextView tvAtStudent, @NonNull TextView tvAtStudentCount,
      @NonNull TextView tvContentCount, @NonNull AppCompatTextView tvPublish,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.appBar = appBar;
    this.cbAtStudent = cbAtStudent;
    this.etPostContent = etPostContent;
    this.etPostTitle = etPostTitle;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.lineInput = lineInput;
    this.llCheckContact = llCheckContact;
    this.llSelectTopic = llSelectTopic;
    this.tvAtStudent = tvAtStudent;
    this.tvAtStudentCount = tvAtStudentCount;
    this.tvContentCount = tvContentCount;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPostingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout parameters from a container and is not
    // attached; the caller adds getRoot() to the UI itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, not
    // the parent, which is what bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.act_posting, parent, false);
    // Attachment is done by hand only when requested, after inflation, so the same root view can
    // then be passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPostingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    // Each break leaves this block at the first missing view, skipping the constructor and
    // reaching the exception below. Lookups run in field order, so if addPic is found but appBar
    // is not, id equals R.id.appBar when the block is left.
    missingId: {
      id = R.id.addPic;
      MaterialCardView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cbAtStudent;
      SmoothCheckBox cbAtStudent = ViewBindings.findChildViewById(rootView, id);
      if (cbAtStudent == null) {
        break missingId;
      }

      id = R.id.etPostContent;
      TextInputEditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      id = R.id.etPostTitle;
      TextInputEditText etPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPostTitle == null) {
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

      id = R.id.ivDel;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.lineInput;
      View lineInput = ViewBindings.findChildViewById(rootView, id);
      if (lineInput == null) {
        break missingId;
      }

      id = R.id.llCheckContact;
      LinearLayout llCheckContact = ViewBindings.findChildViewById(rootView, id);
      if (llCheckContact == null) {
        break missingId;
      }

      id = R.id.llSelectTopic;
      LinearLayout llSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTopic == null) {
        break missingId;
      }

      id = R.id.tvAtStudent;
      TextView tvAtStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAtStudent == null) {
        break missingId;
      }

      id = R.id.tvAtStudentCount;
      TextView tvAtStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAtStudentCount == null) {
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

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActPostingBinding((LinearLayout) rootView, addPic, appBar, cbAtStudent,
          etPostContent, etPostTitle, flowLayout, ivBack, ivDel, lineInput, llCheckContact,
          llSelectTopic, tvAtStudent, tvAtStudentCount, tvContentCount, tvPublish, tvTitle,
          tvTopic);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message names the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying that name, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
