/*
 * Holds typed references to the item_unsumbit layout: a RoundRelativeLayout root, a circular head
 * image, a status image and two TextViews. Both inflate overloads funnel into bind. bind looks up
 * the four children in a fixed order and either returns a fully populated binding or throws,
 * naming the first child it could not find.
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

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundRelativeLayout;

public final class ItemUnsumbitBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  public ItemUnsumbitBinding(@NonNull RoundRelativeLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull AppCompatImageView ivStatus, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnsumbitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnsumbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root, not the parent.
    // Attaching happens in the next step only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_unsumbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnsumbitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run ivHead, ivStatus, tvName, tvNumber. A break leaves id at the failing one, so if
    // ivStatus is absent the message names ivStatus even if tvName is absent too.
    missingId: {
      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RoundRelativeLayout, or a ClassCastException
      // follows.
      return new ItemUnsumbitBinding((RoundRelativeLayout) rootView, ivHead, ivStatus, tvName,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
