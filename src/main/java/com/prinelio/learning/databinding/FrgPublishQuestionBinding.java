/*
 * Binds the frg_publish_question layout, whose StateLayout root holds a list, two buttons, a score
 * row, a result image and four text views. inflate creates the tree and passes the root to bind.
 * bind resolves nine descendants by ID in order and throws on the first absent one. The root is
 * not looked up but cast, and it is stored twice, as rootView and as stateLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;

public final class FrgPublishQuestionBinding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final MaterialButton btnSetScore;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RecyclerView rv;

  /**
   * After bind, this refers to the same object as rootView, so any change through either field
   * acts on the same view.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvCurrentScore;

  @NonNull
  public final TextView tvDragTips;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * The constructor does not check that stateLayout and rootView are the same view; only bind sets
   * them that way.
   */
  public FrgPublishQuestionBinding(@NonNull StateLayout rootView,
      @NonNull MaterialButton btnRemove, @NonNull MaterialButton btnSetScore,
      @NonNull AppCompatImageView ivResult, @NonNull LinearLayout llScore,
      @NonNull RecyclerView rv, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvCurrentScore, @NonNull TextView tvDragTips,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnSetScore = btnSetScore;
    this.ivResult = ivResult;
    this.llScore = llScore;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvCurrentScore = tvCurrentScore;
    this.tvDragTips = tvDragTips;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPublishQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break from this labeled block leaves the first
    // missing view's ID for the error message.
    missingId: {
      id = R.id.btnRemove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSetScore;
      MaterialButton btnSetScore = ViewBindings.findChildViewById(rootView, id);
      if (btnSetScore == null) {
        break missingId;
      }

      id = R.id.ivResult;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root view itself is the state layout.
      StateLayout stateLayout = (StateLayout) rootView;

      // The ViewBindings lookup skips the root view itself, which is why the state layout above is
      // taken by casting rootView rather than searched by ID. A root of any other type fails that
      // cast with ClassCastException before these remaining lookups run.
      id = R.id.tvCurrentScore;
      AppCompatTextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tvDragTips;
      TextView tvDragTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDragTips == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so rootView and stateLayout end up
      // equal.
      return new FrgPublishQuestionBinding((StateLayout) rootView, btnRemove, btnSetScore, ivResult,
          llScore, rv, stateLayout, tvCurrentScore, tvDragTips, tvSelectAll, tvSelectCount);
    }
    // For example, a missing count label is reported as
    // "com.prinelio.learning:id/tvSelectCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrgPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the StateLayout root that bind expects.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frg_publish_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
