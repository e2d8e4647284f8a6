/*
 * Holds typed references to every view of the add-note screen layout, so callers reach them as
 * fields instead of repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or calls bind directly on a view that already holds this
 * layout. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find, so a binding it returns carries all nineteen references. The root must be a LinearLayout
 * because bind casts it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Nothing changes after construction: every field is final and set once in the constructor, and
 * bind passes it only views it actually found.
 */
public final class ActivityAddNoteBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Each declared type must match the widget class in the layout. findChildViewById returns its
   * generic type unchecked, so a mismatch surfaces as a ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClearLabel;

  @NonNull
  public final RelativeLayout llLabel;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ScrollView svLabel;

  @NonNull
  public final AppCompatTextView tvAddMindMapping;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final AppCompatTextView tvPrivate;

  @NonNull
  public final AppCompatTextView tvPublish;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given views as they are, without checking them; bind is the path that ensures each
   * argument is a found, non-null view.
   */
  public ActivityAddNoteBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatEditText etContent, @NonNull EditText etLabel, @NonNull EditText etTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClearLabel,
      @NonNull RelativeLayout llLabel, @NonNull LinearLayout llMap,
      @NonNull RelativeLayout rlBottom, @NonNull ScrollView svLabel,
      @NonNull AppCompatTextView tvAddMindMapping, @NonNull TextView tvExplain,
      @NonNull TextView tvLabel, @NonNull TextView tvNoteContent,
      @NonNull AppCompatTextView tvPrivate, @NonNull AppCompatTextView tvPublish,
      @NonNull TextView tvSubmit, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etContent = etContent;
    this.etLabel = etLabel;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivClearLabel = ivClearLabel;
    this.llLabel = llLabel;
    this.llMap = llMap;
    this.rlBottom = rlBottom;
    this.svLabel = svLabel;
    this.tvAddMindMapping = tvAddMindMapping;
    this.tvExplain = tvExplain;
    this.tvLabel = tvLabel;
    this.tvNoteContent = tvNoteContent;
    this.tvPrivate = tvPrivate;
    this.tvPublish = tvPublish;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * This is the same view object that was passed to bind, for use with setContentView or for
   * adding to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied by a container and
   * the root stays detached.
   */
  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the result is the
    // layout root and not the parent; the root is added by hand below. Passing parent still lets
    // its layout params apply to the root.
    View root = inflater.inflate(R.layout.activity_add_note, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and returns the binding, or throws a
   * NullPointerException naming the missing id.
   */
  @NonNull
  public static ActivityAddNoteBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    // Inside this labeled block, any failed lookup jumps to the error path with break. Running
    // past the last check means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported. For example,
      // if both etLabel and tvTitle are absent, the message names etLabel.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etLabel;
      EditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearLabel;
      AppCompatImageView ivClearLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivClearLabel == null) {
        break missingId;
      }

      id = R.id.llLabel;
      RelativeLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.svLabel;
      ScrollView svLabel = ViewBindings.findChildViewById(rootView, id);
      if (svLabel == null) {
        break missingId;
      }

      id = R.id.tvAddMindMapping;
      AppCompatTextView tvAddMindMapping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMindMapping == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNoteContent;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      AppCompatTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      AppCompatTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout, even after
      // all children were found.
      return new ActivityAddNoteBinding((LinearLayout) rootView, appBar, etContent, etLabel,
          etTitle, ivBack, ivClearLabel, llLabel, llMap, rlBottom, svLabel, tvAddMindMapping,
          tvExplain, tvLabel, tvNoteContent, tvPrivate, tvPublish, tvSubmit, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
