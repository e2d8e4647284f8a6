/*
 * Binds the act_personal_info layout, giving typed access to a round head image, a content
 * LinearLayout and a StateLayout under a LinearLayout root. inflate builds the tree and bind
 * resolves the three children by ID in order. It returns a binding only when all three exist and
 * otherwise throws with the missing ID's name.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

import net.csdn.roundview.RoundImageView;

public final class ActPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the ID ivHead; the field name differs from the ID.
   */
  @NonNull
  public final RoundImageView headImage;

  /**
   * Found under the ID llContent, not contentLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final StateLayout stateLayout;

  public ActPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView headImage, @NonNull LinearLayout contentLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.contentLayout = contentLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPersonalInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go ivHead, llContent, stateLayout; if the head image is found but llContent is
    // absent, id is left at R.id.llContent and stateLayout is never looked up.
    missingId: {
      id = R.id.ivHead;
      RoundImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout, else ClassCastException.
      return new ActPersonalInfoBinding((LinearLayout) rootView, headImage, contentLayout,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
