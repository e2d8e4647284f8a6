/*
 * View binding for act_course_note, holding a DslTabLayout, a ViewPager2 and a nested
 * CommonTitleLayoutBinding for the title view. bind finds tabNote, title and vpNote in that order
 * and wraps title in its own binding. If a view is missing, bind throws a NullPointerException
 * naming the first missing id.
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

public final class ActCourseNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout noteTabLayout;

  /**
   * A nested binding rather than a view, built in bind from the view found under R.id.title.
   */
  @NonNull
  public final CommonTitleLayoutBinding titleBinding;

  @NonNull
  public final ViewPager2 notePager;

  public ActCourseNoteBinding(@NonNull LinearLayout rootView, @NonNull DslTabLayout tabNote,
      @NonNull CommonTitleLayoutBinding title, @NonNull ViewPager2 vpNote) {
    this.rootView = rootView;
    this.noteTabLayout = tabNote;
    this.titleBinding = title;
    this.notePager = vpNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root to parent, so bind receives the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_course_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabNote;
      DslTabLayout tabNote = ViewBindings.findChildViewById(rootView, id);
      if (tabNote == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception thrown by CommonTitleLayoutBinding.bind passes straight out, so a problem
      // inside the title view is not reported through the missing-id message below.
      CommonTitleLayoutBinding titleBinding = CommonTitleLayoutBinding.bind(title);

      id = R.id.vpNote;
      ViewPager2 vpNote = ViewBindings.findChildViewById(rootView, id);
      if (vpNote == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of another class throws ClassCastException.
      return new ActCourseNoteBinding((LinearLayout) rootView, tabNote, titleBinding, vpNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
