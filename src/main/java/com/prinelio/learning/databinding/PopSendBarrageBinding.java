/*
 * Binds the pop_send_barrage layout: inflate builds the tree, and bind collects four children by
 * id plus the root and returns them in one object. The llSendBarrage field and getRoot both give
 * the LinearLayout root, so the root can be reached under either name. A missing child aborts bind
 * with a NullPointerException naming its id.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class PopSendBarrageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etBarrage;

  /**
   * Held as an AppCompatTextView, so the view carrying this id in the layout must be that type or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivCode;

  @NonNull
  public final LinearLayout llSendBarrage;

  @NonNull
  public final RelativeLayout rlBarrage;

  @NonNull
  public final AppCompatTextView tvSend;

  public PopSendBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etBarrage, @NonNull AppCompatTextView ivCode,
      @NonNull LinearLayout llSendBarrage, @NonNull RelativeLayout rlBarrage,
      @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.etBarrage = etBarrage;
    this.ivCode = ivCode;
    this.llSendBarrage = llSendBarrage;
    this.rlBarrage = rlBarrage;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSendBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.pop_send_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendBarrageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it names the view that was missing. The root is
    // not looked up by id, so it never appears in that message.
    missingId: {
      id = R.id.etBarrage;
      AppCompatEditText etBarrage = ViewBindings.findChildViewById(rootView, id);
      if (etBarrage == null) {
        break missingId;
      }

      id = R.id.ivCode;
      AppCompatTextView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // The root layout itself is the llSendBarrage view.
      LinearLayout llSendBarrage = (LinearLayout) rootView;

      id = R.id.rlBarrage;
      RelativeLayout rlBarrage = ViewBindings.findChildViewById(rootView, id);
      if (rlBarrage == null) {
        break missingId;
      }

      id = R.id.tvSend;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView is cast again here, and llSendBarrage is that same object, so the root fills two
      // fields.
      return new PopSendBarrageBinding((LinearLayout) rootView, etBarrage, ivCode, llSendBarrage,
          rlBarrage, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
