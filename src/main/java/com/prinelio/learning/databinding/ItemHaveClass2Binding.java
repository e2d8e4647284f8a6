/*
 * Wraps the item_have_class2 layout: inflate builds the tree, and bind looks up frameLayout and
 * then tvMsg under the LinearLayout root. A missing child stops the lookups and raises a
 * NullPointerException naming that id, so a returned binding always holds both views.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinelio.learning.R;

/** Binds R.layout.item_have_class2. */
public final class ItemHaveClass2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvMsg;

  private ItemHaveClass2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaveClass2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root view is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaveClass2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply, then added by hand. A null parent
    // with attachToParent true throws here.
    View root = inflater.inflate(R.layout.item_have_class2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaveClass2Binding bind(@NonNull View rootView) {
    int id;
    // Exiting this labeled block early skips the constructor call. For example, if frameLayout is
    // found but tvMsg is not, id is R.id.tvMsg at the break.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and fails with ClassCastException
      // otherwise.
      return new ItemHaveClass2Binding((LinearLayout) rootView, frameLayout, tvMsg);
    }
    // The resource name of the last id tried becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
