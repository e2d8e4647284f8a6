/*
 * Wraps the act_at_student layout so callers reach its root LinearLayout and seven child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind either constructs the binding or throws, and it works the same on
 * a view tree the caller already has. The fields are set only in the constructor, so a binding
 * never switches to another view tree.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;

public final class ActAtStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Stores the views exactly as given, with no lookup or null check; only bind verifies that each
   * one exists.
   */
  public ActAtStudentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFinish,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayout llHeader, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvTab, @NonNull StateLayout stateLayout,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.etSearch = etSearch;
    this.llHeader = llHeader;
    this.rv = rv;
    this.rvTab = rvTab;
    this.stateLayout = stateLayout;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout parameters and is left unattached.
   */
  @NonNull
  public static ActAtStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets the parent supply layout parameters without the
   * inflater adding the view, so the add happens only on request below.
   */
  @NonNull
  public static ActAtStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_at_student, parent, false);
    if (attachToParent) {
      // parent is declared Nullable, but a true attachToParent with a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAtStudentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is written before every lookup, so after a break it still holds the id that failed, which
    // the error path after the block reads.
    missingId: {
      id = R.id.btnFinish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, and only after all seven lookups have succeeded.
      return new ActAtStudentBinding((LinearLayout) rootView, btnFinish, etSearch, llHeader, rv,
          rvTab, stateLayout, tvSelectAll);
    }
    // Yields the full resource name, for example "com.prinelio.learning:id/rv" when rv is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If btnFinish and rv are both absent, only btnFinish is named, because the lookups stop at
    // the first null in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
