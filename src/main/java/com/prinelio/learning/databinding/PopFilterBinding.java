/*
 * Gives typed access to the pop_filter layout: a RelativeLayout root holding a CardView and an
 * llMenu LinearLayout. inflate builds the tree and passes it to bind. bind requires both children,
 * checking cardParent before llMenu, and otherwise throws naming the first missing one.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class PopFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final LinearLayout llMenu;

  public PopFilterBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardParent,
      @NonNull LinearLayout llMenu) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.llMenu = llMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below, so a true attachToParent with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cardParent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a RelativeLayout or this cast throws a
      // ClassCastException.
      return new PopFilterBinding((RelativeLayout) rootView, cardParent, llMenu);
    }
    // The numeric id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
