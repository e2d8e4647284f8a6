/*
 * View binding for the item_course layout, whose root is a MaterialCardView holding two buttons,
 * an image, a LinearLayout and several text views, one of them a rounded label. The inflate
 * overloads inflate without attaching, add the view to the parent when asked, and then call bind.
 * bind fetches each child by id in declaration order and stops at the first one missing, throwing
 * with that id's resource name; only when all ten children are found does it build the binding.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import net.csdn.roundview.RoundTextView;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Bound from the btn id, so the field name differs from the layout id.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton btnLive;

  /**
   * The same object as rootView: bind reuses the root itself rather than looking up a child.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Bound from the ivImage id.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout llClass;

  /**
   * Bound from the tvClass id.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundTextView tvOfflineCourseLabel;

  @NonNull
  public final TextView tvPcTips;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  public ItemCourseBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialButton btnLive, @NonNull MaterialCardView cardView,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout llClass, @NonNull TextView textView,
      @NonNull RoundTextView tvOfflineCourseLabel, @NonNull TextView tvPcTips,
      @NonNull TextView tvSession, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.button = button;
    this.btnLive = btnLive;
    this.cardView = cardView;
    this.imageView = imageView;
    this.llClass = llClass;
    this.textView = textView;
    this.tvOfflineCourseLabel = tvOfflineCourseLabel;
    this.tvPcTips = tvPcTips;
    this.tvSession = tvSession;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false defers
    // attaching; the addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was looked up last
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.btnLive;
      MaterialButton btnLive = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root itself becomes cardView; the cast
      // throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ivImage;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llClass;
      LinearLayout llClass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvOfflineCourseLabel;
      RoundTextView tvOfflineCourseLabel = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseLabel == null) {
        break missingId;
      }

      id = R.id.tvPcTips;
      TextView tvPcTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPcTips == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and cardView end up as the same
      // view.
      return new ItemCourseBinding((MaterialCardView) rootView, button, btnLive, cardView, imageView,
          llClass, textView, tvOfflineCourseLabel, tvPcTips, tvSession, tvTitle, tvType);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
