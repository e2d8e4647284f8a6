/*
 * Wraps the frg_knowledge_dialog_points layout, whose root is a FlowLayout with no named children,
 * so binding only casts the root. The inflate overloads build the layout and hand its root to
 * bind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinelio.learning.R;
import com.nex3z.flowlayout.FlowLayout;

public final class FrgKnowledgeDialogPointsBinding implements ViewBinding {
  @NonNull
  public final FlowLayout rootView;

  public FrgKnowledgeDialogPointsBinding(@NonNull FlowLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgKnowledgeDialogPointsBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would succeed on null and yield a binding with a null
    // root. A non-null view that is not a FlowLayout still fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrgKnowledgeDialogPointsBinding((FlowLayout) rootView);
  }

  @NonNull
  public static FrgKnowledgeDialogPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgKnowledgeDialogPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_knowledge_dialog_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
