/*
 * Wraps the item_learn_catalog_item_video layout. The inflate overloads build the tree, and bind
 * resolves seven children under the LinearLayout root in a fixed order, from rlItemVideo to line.
 * ivImg must be the ProgressImageView widget type, the shape layout must be ShapeRelativeLayout,
 * and the rest are TextViews apart from the plain View line. The first missing child ends the
 * lookups with a NullPointerException naming it, so a returned binding is fully populated.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import com.prinelio.learning.ui.widget.ProgressImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.prinelio.learning.R;

/** Binds R.layout.item_learn_catalog_item_video. */
public final class ItemLearnCatalogItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found by its own id. The children below are looked up from the root, so their
   * nesting inside it does not matter.
   */
  @NonNull
  public final ShapeRelativeLayout rlItemVideo;

  @NonNull
  public final ProgressImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvProgress;

  /**
   * Plain View, so any widget at this id is accepted.
   */
  @NonNull
  public final View line;

  private ItemLearnCatalogItemVideoBinding(@NonNull LinearLayout rootView, @NonNull ShapeRelativeLayout rlItemVideo, @NonNull ProgressImageView ivImg, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull TextView tvQuestionCount, @NonNull TextView tvProgress, @NonNull View line) {
    this.rootView = rootView;
    this.rlItemVideo = rlItemVideo;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvQuestionCount = tvQuestionCount;
    this.tvProgress = tvProgress;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnCatalogItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCatalogItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent's layout params are applied, then adds the view
    // manually. A null parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.item_learn_catalog_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCatalogItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id in place. For example, if
    // tvQuestionCount is missing after the first four succeed, the message names tvQuestionCount.
    missingId: {
      id = R.id.rlItemVideo;
      ShapeRelativeLayout rlItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemVideo == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ProgressImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemLearnCatalogItemVideoBinding((LinearLayout) rootView, rlItemVideo, ivImg, tvTitle, tvTime, tvQuestionCount, tvProgress, line);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
