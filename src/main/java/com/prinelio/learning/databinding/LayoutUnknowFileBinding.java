/*
 * Binds the layout shown for an unsupported file to a fixed set of typed fields. The inflate
 * overloads build the tree and defer to bind, which resolves the download icon and three text
 * views by id. If any of them is absent, bind throws with that view's resource name. The
 * LinearLayout root is also exposed as llNoPreview, so rootView and llNoPreview are the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class LayoutUnknowFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  /**
   * Same object as rootView; it is taken from the root by a cast, not found by id.
   */
  @NonNull
  public final LinearLayout llNoPreview;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNotSupport;

  @NonNull
  public final AppCompatTextView tvOtherOpen;

  public LayoutUnknowFileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull LinearLayout llNoPreview,
      @NonNull TextView tvFileName, @NonNull TextView tvNotSupport,
      @NonNull AppCompatTextView tvOtherOpen) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.llNoPreview = llNoPreview;
    this.tvFileName = tvFileName;
    this.tvNotSupport = tvNotSupport;
    this.tvOtherOpen = tvOtherOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnknowFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnknowFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_unknow_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnknowFileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // The id is assigned before each lookup, so when the block is left early it holds the id of
    // the first view that was not found.
    missingId: {
      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; this throws ClassCastException if the root has another
      // type, once ivDownload has already been found.
      LinearLayout llNoPreview = (LinearLayout) rootView;

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvNotSupport;
      TextView tvNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupport == null) {
        break missingId;
      }

      id = R.id.tvOtherOpen;
      AppCompatTextView tvOtherOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOpen == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView field, giving the same instance as llNoPreview.
      return new LayoutUnknowFileBinding((LinearLayout) rootView, ivDownload, llNoPreview,
          tvFileName, tvNotSupport, tvOtherOpen);
    }
    // Builds the exception message from the resource name of the id the lookup stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
