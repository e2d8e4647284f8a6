/*
 * Wraps the knowledge point item, whose layout root is itself a RoundTextView, so the binding
 * holds only that single view. inflate inflates without attaching, optionally adds the view to the
 * parent, and then calls bind. bind performs no child lookups; it only rejects null and casts the
 * root.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;

import net.csdn.roundview.RoundTextView;

public final class ItemKnowledgePointBinding implements ViewBinding {
  @NonNull
  public final RoundTextView rootView;

  public ItemKnowledgePointBinding(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the text view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RoundTextView itself. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_knowledge_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the given view to be a RoundTextView; any other type throws
    // ClassCastException.
    return new ItemKnowledgePointBinding((RoundTextView) rootView);
  }
}
