/*
 * Typed view reference for the pay-web layout: the root LinearLayout plus one required FrameLayout
 * with id fl, exposed as contentFrame. Both inflate overloads end in bind. bind casts the root to
 * LinearLayout and throws a NullPointerException naming the id when fl is missing.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ActivityPayWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public ActivityPayWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.contentFrame = fl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the layout's
    // own root. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWebBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break can come only from fl missing, and the exception always
    // names that id.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      return new ActivityPayWebBinding((LinearLayout) rootView, fl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
