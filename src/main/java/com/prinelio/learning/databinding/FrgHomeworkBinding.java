/*
 * Binds the frg_homework layout, a CoordinatorLayout root with seven required children, into one
 * typed holder. The children are a LinearLayout, a SwipeMenuRecyclerView, a PageRefreshLayout and
 * four TextViews. inflate creates the view tree, optionally attaches it, and always hands the root
 * to bind. bind resolves the seven children by id one at a time and builds the holder after the
 * last succeeds. Any absent id ends the call with a NullPointerException naming that id, and the
 * lookups after it are skipped.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class FrgHomeworkBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final SwipeMenuRecyclerView rv;

  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvHomeworkCount;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvQuestionBank;

  /**
   * Receives the root and the seven children in lookup order and assigns each to its final field.
   * The constructor does not check any of them.
   */
  public FrgHomeworkBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout llFilter,
      @NonNull SwipeMenuRecyclerView rv, @NonNull PageRefreshLayout stateLayout,
      @NonNull TextView tvAll, @NonNull TextView tvHomeworkCount, @NonNull TextView tvOther,
      @NonNull TextView tvQuestionBank) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvAll = tvAll;
    this.tvHomeworkCount = tvHomeworkCount;
    this.tvOther = tvOther;
    this.tvQuestionBank = tvQuestionBank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the layout's own root. When
    // attachToParent is true, addView runs next and parent must not be null.
    View root = inflater.inflate(R.layout.frg_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeworkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the throw below.
    int id;
    // The lookups go llFilter, rv, stateLayout, tvAll, tvHomeworkCount, tvOther, tvQuestionBank.
    // Each one overwrites id before it runs, so id at a break is always the failing view's id.
    missingId: {
      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv;
      SwipeMenuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Example: if tvAll and tvOther are both absent, the first three lookups succeed, the break
      // happens here with id set to R.id.tvAll, and tvOther is never checked.
      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvHomeworkCount;
      TextView tvHomeworkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkCount == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvQuestionBank;
      TextView tvQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBank == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. Any other root type throws ClassCastException
      // here, after all seven children were found.
      return new FrgHomeworkBinding((CoordinatorLayout) rootView, llFilter, rv, stateLayout, tvAll,
          tvHomeworkCount, tvOther, tvQuestionBank);
    }
    // Converts the stored id into a resource name such as package:id/tvAll, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
