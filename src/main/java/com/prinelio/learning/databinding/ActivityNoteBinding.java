/*
 * Binds the note list screen. inflate parses R.layout.activity_note and hands the root to bind.
 * bind looks up six required children in a fixed order and stops at the first that is missing. On
 * success, the object exposes the refresh layout, the list, three text views and a divider-like
 * view, with the root as getRoot(). A missing child raises NullPointerException with its resource
 * name, so a renamed or removed id in the layout shows up the first time bind runs, not later as a
 * null field.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNote;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvRecommended;

  @NonNull
  public final View viewLine;

  public ActivityNoteBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvNote,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvRecommended, @NonNull View viewLine) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvNote = rvNote;
    this.tvAll = tvAll;
    this.tvCount = tvCount;
    this.tvRecommended = tvRecommended;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, report its id.
    int id;
    // Order of checks: refresh, rvNote, tvAll, tvCount, tvRecommended, viewLine. For example, if
    // the first three are found but tvCount is not, id is R.id.tvCount at the break and the later
    // lookups never run.
    missingId: {
      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvNote;
      RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      AppCompatTextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      // viewLine is looked up as a plain View, so any view type with that id is accepted.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must also be a LinearLayout
      // for the cast to pass.
      return new ActivityNoteBinding((LinearLayout) rootView, refresh, rvNote, tvAll, tvCount,
          tvRecommended, viewLine);
    }
    // Only a break reaches this line. The message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
