/*
 * Holds typed references to the views of the open-homework screen layout, built either by
 * inflating that layout or by binding an existing view tree. Both inflate overloads end in bind.
 * bind looks up each required child by id, wraps the three included sub-layouts in their own
 * binding classes and passes everything to the constructor. The root must be a FrameLayout and
 * every listed child must exist, or bind throws before any binding object is made.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityOpenHomeworkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutAnswerSheetBinding answerSheet;

  @NonNull
  public final LayoutDoHomeworkTipsBinding explain;

  @NonNull
  public final LinearLayout question;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleLayoutBinding topBar;

  @NonNull
  public final AppCompatTextView fileText;

  @NonNull
  public final ShapeTextView lastButton;

  @NonNull
  public final ShapeTextView nextButton;

  /**
   * Each argument is named after its layout id and stored under a field of a different name:
   * llAnswerSheet becomes answerSheet, rv becomes recyclerView, tvFile becomes fileText and tvLast
   * and tvNext become lastButton and nextButton.
   */
  public ActivityOpenHomeworkBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutAnswerSheetBinding llAnswerSheet, @NonNull LayoutDoHomeworkTipsBinding llExplain,
      @NonNull LinearLayout llQuestion, @NonNull RecyclerView rv, @NonNull StateLayout stateLayout,
      @NonNull CommonTitleLayoutBinding topBar, @NonNull AppCompatTextView tvFile,
      @NonNull ShapeTextView tvLast, @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.answerSheet = llAnswerSheet;
    this.explain = llExplain;
    this.question = llQuestion;
    this.recyclerView = rv;
    this.stateLayout = stateLayout;
    this.topBar = topBar;
    this.fileText = tvFile;
    this.lastButton = tvLast;
    this.nextButton = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, so no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand afterwards, so bind always
    // receives the layout's own top view. Passing true for attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_open_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view. Lookups run in order, and none after the failing one runs.
    missingId: {
      id = R.id.llAnswerSheet;
      View llAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerSheet == null) {
        break missingId;
      }
      // An included layout is found as a plain View and handed to its own bind, which checks that
      // layout's inner children the same way and can throw for them too.
      LayoutAnswerSheetBinding binding_llAnswerSheet = LayoutAnswerSheetBinding.bind(llAnswerSheet);

      id = R.id.llExplain;
      View llExplain = ViewBindings.findChildViewById(rootView, id);
      if (llExplain == null) {
        break missingId;
      }
      LayoutDoHomeworkTipsBinding binding_llExplain = LayoutDoHomeworkTipsBinding.bind(llExplain);

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      CommonTitleLayoutBinding binding_topBar = CommonTitleLayoutBinding.bind(topBar);

      id = R.id.tvFile;
      AppCompatTextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvLast;
      ShapeTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ActivityOpenHomeworkBinding((FrameLayout) rootView, binding_llAnswerSheet,
          binding_llExplain, llQuestion, rv, stateLayout, binding_topBar, tvFile, tvLast, tvNext);
    }
    // This line is reached only after a break. getResourceName turns the stored numeric id into
    // its full resource name, so the message says which view was missing, for example tvNext when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
