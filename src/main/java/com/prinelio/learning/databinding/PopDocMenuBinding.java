/*
 * Gives typed access to the pop_doc_menu layout: a RoundRelativeLayout root with an llMenu
 * container and four text views for catalog, discussion, mind and notes. The inflate overloads
 * build the tree and pass it to bind. bind resolves each child in a fixed order and constructs the
 * binding only when all are present; otherwise it throws with the missing view's resource name.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundRelativeLayout;
import com.prinelio.learning.R;

public final class PopDocMenuBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvDiscussion;

  @NonNull
  public final TextView tvMind;

  @NonNull
  public final TextView tvNotes;

  public PopDocMenuBinding(@NonNull RoundRelativeLayout rootView, @NonNull LinearLayout llMenu,
      @NonNull TextView tvCatalog, @NonNull TextView tvDiscussion, @NonNull TextView tvMind,
      @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.tvCatalog = tvCatalog;
    this.tvDiscussion = tvDiscussion;
    this.tvMind = tvMind;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDocMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDocMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves the choice to attach to this method. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_doc_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDocMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Children are checked as llMenu, tvCatalog, tvDiscussion, tvMind, tvNotes. The first null
    // ends the block with id still set to that view.
    missingId: {
      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tvCatalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tvDiscussion;
      TextView tvDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussion == null) {
        break missingId;
      }

      id = R.id.tvMind;
      TextView tvMind = ViewBindings.findChildViewById(rootView, id);
      if (tvMind == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // Reached only with all five children found. The cast requires the root to be a
      // RoundRelativeLayout.
      return new PopDocMenuBinding((RoundRelativeLayout) rootView, llMenu, tvCatalog, tvDiscussion,
          tvMind, tvNotes);
    }
    // For example, a layout lacking tvMind reports tvMind's resource name even if tvNotes is
    // missing too, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
