/*
 * Binds the footer_order_way layout to its views. These are a LinearLayout root, a dotted-line
 * ShapeView, a ShapeRelativeLayout named rlPayWay, a title text and three check boxes:
 * afterSalesAgreementBox, aliPayBox and wechatBox. bind walks the child ids in a fixed order. It
 * stops at the first absent one and throws an error with that id's resource name. Otherwise it
 * builds the binding, reusing the root as llOrderWay.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeView;

public final class FooterOrderWayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeView dottedLine;

  @NonNull
  public final LinearLayout llOrderWay;

  @NonNull
  public final ShapeRelativeLayout rlPayWay;

  /**
   * Looked up under this root with R.id.tv.
   */
  @NonNull
  public final AppCompatTextView wayTitleText;

  /**
   * Each check box field takes the view whose id starts with tv. For example,
   * afterSalesAgreementBox comes from R.id.tvAfterSalesAgreement, and the constructor parameters
   * keep the tv names.
   */
  @NonNull
  public final AppCompatCheckBox afterSalesAgreementBox;

  @NonNull
  public final AppCompatCheckBox aliPayBox;

  @NonNull
  public final AppCompatCheckBox wechatBox;

  public FooterOrderWayBinding(@NonNull LinearLayout rootView, @NonNull ShapeView dottedLine,
      @NonNull LinearLayout llOrderWay, @NonNull ShapeRelativeLayout rlPayWay,
      @NonNull AppCompatTextView wayTitleText,
      @NonNull AppCompatCheckBox tvAfterSalesAgreement,
      @NonNull AppCompatCheckBox tvAliPay, @NonNull AppCompatCheckBox tvWechat) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.llOrderWay = llOrderWay;
    this.rlPayWay = rlPayWay;
    this.wayTitleText = wayTitleText;
    this.afterSalesAgreementBox = tvAfterSalesAgreement;
    this.aliPayBox = tvAliPay;
    this.wechatBox = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOrderWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOrderWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the inflater returns this layout's root rather than the parent. bind
    // needs that root. The attach below is done by hand when requested.
    View root = inflater.inflate(R.layout.footer_order_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOrderWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dottedLine;
      ShapeView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      // The root is taken as llOrderWay between lookups. This cast does not change id, so a wrong
      // root type surfaces as a ClassCastException, not as the missing-view error.
      LinearLayout llOrderWay = (LinearLayout) rootView;

      id = R.id.rlPayWay;
      ShapeRelativeLayout rlPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWay == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView wayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wayTitleText == null) {
        break missingId;
      }

      id = R.id.tvAfterSalesAgreement;
      AppCompatCheckBox tvAfterSalesAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSalesAgreement == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      AppCompatCheckBox tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      AppCompatCheckBox tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new FooterOrderWayBinding((LinearLayout) rootView, dottedLine, llOrderWay, rlPayWay,
          wayTitleText, tvAfterSalesAgreement, tvAliPay, tvWechat);
    }
    // For example, if dottedLine and rlPayWay resolve but the R.id.tv lookup returns null, id is
    // R.id.tv and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
