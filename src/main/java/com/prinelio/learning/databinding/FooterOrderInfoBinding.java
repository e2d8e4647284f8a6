/*
 * Binds the footer_order_info layout, rooted in a ShapeRelativeLayout from the shape library, to
 * six text views that hold order details. inflate creates the tree from the layout resource and
 * passes it to bind. bind resolves the text views in a fixed order and builds the binding only
 * when all six are found. Otherwise it throws an error naming the first missing id. The root also
 * serves as rlOrderInfo.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class FooterOrderInfoBinding implements ViewBinding {
  /**
   * The same object as rlOrderInfo, and the view that getRoot returns.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout rlOrderInfo;

  /**
   * The fields are numbered from 1, while their view ids run tv, tv1 and so on up to tv5. So
   * orderInfoTextN is bound to the id with suffix N minus 1, and orderInfoText1 is bound to the
   * bare tv.
   */
  @NonNull
  public final AppCompatTextView orderInfoText1;

  @NonNull
  public final AppCompatTextView orderInfoText2;

  @NonNull
  public final AppCompatTextView orderInfoText3;

  @NonNull
  public final AppCompatTextView orderInfoText4;

  @NonNull
  public final AppCompatTextView orderInfoText5;

  @NonNull
  public final AppCompatTextView orderInfoText6;

  public FooterOrderInfoBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout rlOrderInfo, @NonNull AppCompatTextView orderInfoText1,
      @NonNull AppCompatTextView orderInfoText2, @NonNull AppCompatTextView orderInfoText3,
      @NonNull AppCompatTextView orderInfoText4, @NonNull AppCompatTextView orderInfoText5,
      @NonNull AppCompatTextView orderInfoText6) {
    this.rootView = rootView;
    this.rlOrderInfo = rlOrderInfo;
    this.orderInfoText1 = orderInfoText1;
    this.orderInfoText2 = orderInfoText2;
    this.orderInfoText3 = orderInfoText3;
    this.orderInfoText4 = orderInfoText4;
    this.orderInfoText5 = orderInfoText5;
    this.orderInfoText6 = orderInfoText6;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout's own root and not the parent. With
    // attachToParent true, the caller must pass a parent, which receives the view here.
    View root = inflater.inflate(R.layout.footer_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException rather than
      // the missing-view error.
      ShapeRelativeLayout rlOrderInfo = (ShapeRelativeLayout) rootView;

      id = R.id.tv;
      AppCompatTextView orderInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoText1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView orderInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoText2 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView orderInfoText3 = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoText3 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView orderInfoText4 = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoText4 == null) {
        break missingId;
      }

      // For example, orderInfoText5 comes from R.id.tv4. If that lookup fails, the error below
      // names the tv4 resource.
      id = R.id.tv4;
      AppCompatTextView orderInfoText5 = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoText5 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView orderInfoText6 = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoText6 == null) {
        break missingId;
      }

      return new FooterOrderInfoBinding((ShapeRelativeLayout) rootView, rlOrderInfo, orderInfoText1,
          orderInfoText2, orderInfoText3, orderInfoText4, orderInfoText5, orderInfoText6);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
