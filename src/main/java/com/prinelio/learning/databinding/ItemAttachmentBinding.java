/*
 * View binding for the item_attachment layout, whose root is a ShapeLinearLayout holding a file
 * name TextView. inflate builds the view tree and passes it to bind. bind looks up the required
 * child by id and either returns a binding holding both views or throws when the child is missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvFileName;

  public ItemAttachmentBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. If attachToParent is true it is added by
    // hand, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // id, which the message below turns into a resource name.
    missingId: {
      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, so a root of any other type throws
      // ClassCastException.
      return new ItemAttachmentBinding((ShapeLinearLayout) rootView, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
