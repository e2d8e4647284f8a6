/*
 * Binds the add-notice screen's layout, act_add_notice, to twelve typed child views: a picture
 * card, a SmoothCheckBox, two text inputs, a FlowLayout, two icons, a line view, a row, a count
 * text and two title texts. inflate builds the tree and passes it to bind. bind looks up every ID
 * and calls the constructor only if all of them are found. Callers then reach the views through
 * the public final fields, and the whole screen through getRoot.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.nex3z.flowlayout.FlowLayout;

public final class ActAddNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A MaterialCardView, not an image or button, so click handling is set on the card itself.
   */
  @NonNull
  public final MaterialCardView addPic;

  /**
   * A SmoothCheckBox from the app's own ui.widget package; bind requires it to be present in the
   * layout like every other field.
   */
  @NonNull
  public final SmoothCheckBox cbAtTop;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputEditText etNoticeTopic;

  /**
   * A FlowLayout from the com.nex3z.flowlayout library; its children are whatever the layout or
   * later code places in it.
   */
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
  public final TextView tvContentCount;

  @NonNull
  public final AppCompatTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the thirteen arguments directly with no checks; the order must match the call at the
   * end of bind, because etContent and etNoticeTopic share a type, as do ivBack and ivDel, and
   * tvPublish and tvTitle.
   */
  public ActAddNoticeBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView addPic,
      @NonNull SmoothCheckBox cbAtTop, @NonNull TextInputEditText etContent,
      @NonNull TextInputEditText etNoticeTopic, @NonNull FlowLayout flowLayout,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDel,
      @NonNull View lineInput, @NonNull LinearLayout llCheckContact, @NonNull TextView tvContentCount,
      @NonNull AppCompatTextView tvPublish, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.cbAtTop = cbAtTop;
    this.etContent = etContent;
    this.etNoticeTopic = etNoticeTopic;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.lineInput = lineInput;
    this.llCheckContact = llCheckContact;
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
  public static ActAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.act_add_notice, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order and break at the first null. For example, if flowLayout is
    // missing, id is R.id.flowLayout when control leaves the block, and ivBack through tvTitle are
    // never looked up.
    missingId: {
      id = R.id.addPic;
      MaterialCardView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.cbAtTop;
      SmoothCheckBox cbAtTop = ViewBindings.findChildViewById(rootView, id);
      if (cbAtTop == null) {
        break missingId;
      }

      id = R.id.etContent;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etNoticeTopic;
      TextInputEditText etNoticeTopic = ViewBindings.findChildViewById(rootView, id);
      if (etNoticeTopic == null) {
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

      // Runs only when all twelve children were found; the layout's root element must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ActAddNoticeBinding((LinearLayout) rootView, addPic, cbAtTop, etContent,
          etNoticeTopic, flowLayout, ivBack, ivDel, lineInput, llCheckContact, tvContentCount,
          tvPublish, tvTitle);
    }
    // Converts the ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned with a missing view; callers receive either all twelve views
    // or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
