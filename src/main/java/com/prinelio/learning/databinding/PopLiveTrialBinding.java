/*
 * Binds the pop_live_trial layout: inflate builds the tree from the layout resource and passes it
 * to bind, which finds five required children by id and returns them together with the
 * ShapeLinearLayout root. The resulting object keeps only final references, so for its lifetime it
 * points at the views of one inflated tree.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopLiveTrialBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Container found by id below the root; it is typed only as a LinearLayout, so the layout may
   * place any LinearLayout subclass there.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSignUp;

  public PopLiveTrialBinding(@NonNull ShapeLinearLayout rootView, @NonNull LinearLayout llPrice,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSignUp) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView afterwards, which dereferences parent and so needs it non-null.
    View root = inflater.inflate(R.layout.pop_live_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveTrialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order llPrice, tvCancel, tvContent, tvPrice, tvSignUp. If llPrice and
    // tvPrice were both missing, id would still hold llPrice when the block is left, so only that
    // name is reported.
    missingId: {
      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      AppCompatTextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned non-null views, which is what makes the
      // NonNull field annotations hold.
      return new PopLiveTrialBinding((ShapeLinearLayout) rootView, llPrice, tvCancel, tvContent,
          tvPrice, tvSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
