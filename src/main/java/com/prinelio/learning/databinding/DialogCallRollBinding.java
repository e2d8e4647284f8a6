/*
 * Binds the views of the call-roll dialog layout, whose root is a ShapeRelativeLayout. inflate
 * inflates the layout, optionally attaches it to a parent, and passes the root to bind. bind finds
 * the five required children by id and throws a NullPointerException that names the first one
 * missing. When all are found, it returns a binding holding them as final fields.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogCallRollBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the references unchecked; bind guarantees they are non-null before it calls this.
   */
  public DialogCallRollBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull CircleImageView ivHead,
      @NonNull TextView tvCall, @NonNull TextView tvKnow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvCall = tvCall;
    this.tvKnow = tvKnow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent afterwards when asked, so the root is what
    // gets bound. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_call_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallRollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and a break skips the constructor call to reach the error
    // path after the block.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ShapeRelativeLayout and throws a
      // ClassCastException otherwise.
      return new DialogCallRollBinding((ShapeRelativeLayout) rootView, ivClose, ivHead, tvCall,
          tvKnow, tvName);
    }
    // Turns the failing id into its resource name, so a missing tvName is reported as an id/tvName
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
