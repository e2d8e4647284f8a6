/*
 * Binds the note screen layout: a tab strip, a ViewPager2 and an included title section that gets
 * its own nested binding. bind checks the ids tabNote, title and vpNote in that order. It wraps
 * the title view with CommonTitleLayoutBinding.bind and throws with the resource name of the first
 * id not found. Field names differ from the ids: noteTabLayout comes from tabNote and notePager
 * from vpNote.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

public final class ActNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout noteTabLayout;

  /**
   * Nested binding for the view with id title, so the title's child views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final ViewPager2 notePager;

  public ActNoteBinding(@NonNull LinearLayout rootView, @NonNull DslTabLayout noteTabLayout,
      @NonNull CommonTitleLayoutBinding titleLayout, @NonNull ViewPager2 notePager) {
    this.rootView = rootView;
    this.noteTabLayout = noteTabLayout;
    this.titleLayout = titleLayout;
    this.notePager = notePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabNote;
      DslTabLayout noteTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before vpNote is checked, so the title section is bound even on a path that later
      // throws because the pager is missing.
      CommonTitleLayoutBinding binding_titleLayout = CommonTitleLayoutBinding.bind(titleLayout);

      id = R.id.vpNote;
      ViewPager2 notePager = ViewBindings.findChildViewById(rootView, id);
      if (notePager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActNoteBinding((LinearLayout) rootView, noteTabLayout, binding_titleLayout,
          notePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
