/*
 * Holds direct references to the root and seven child views of the dialog_post_rating layout.
 * Either inflate overload builds the layout and passes its root to bind. bind finds each required
 * child by ID and hands them all to the constructor, or throws instead of returning a partial
 * binding if any is absent. All fields are final and set once.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogPostRatingBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnPost;

  /**
   * Looked up under the ID et, not an ID matching this field's name, so a failure for it names et.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  public DialogPostRatingBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnPost,
      @NonNull AppCompatEditText editText, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView tvError, @NonNull TextView tvTextCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPost = btnPost;
    this.editText = editText;
    this.ratingBar = ratingBar;
    this.tvError = tvError;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always this layout's root rather
    // than the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_post_rating, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the first absent view
    // in this order; if btnCancel and btnPost exist but et does not, the message names et.
    missingId: {
      id = R.id.btnCancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPost;
      ShapeButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.et;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ShapeLinearLayout.
      return new DialogPostRatingBinding((ShapeLinearLayout) rootView, btnCancel, btnPost, editText,
          ratingBar, tvError, tvTextCount, tvTitle);
    }
    // The name has package:type/entry form, for example <package>:id/et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
