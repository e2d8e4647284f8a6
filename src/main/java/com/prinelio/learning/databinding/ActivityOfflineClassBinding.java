/*
 * Binds the offline-class screen's root LinearLayout, tab layout and ViewPager2 by looking each
 * one up by id, without binding variables or dirty tracking. inflate builds the view and passes it
 * to bind, which throws an exception naming the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinelio.learning.R;

public final class ActivityOfflineClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DslTabLayout offlineClassTab;

  @NonNull
  public final ViewPager2 offlineClassPager;

  public ActivityOfflineClassBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout tabOfflineClass, @NonNull ViewPager2 vpOfflineClass) {
    this.rootLayout = rootView;
    this.offlineClassTab = tabOfflineClass;
    this.offlineClassPager = vpOfflineClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityOfflineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterward, so a true attachToParent needs a
    // non-null parent or the addView call throws.
    View root = inflater.inflate(R.layout.activity_offline_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineClassBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still holding that view's id, and the code
    // after the block turns it into a resource name for the error.
    missingId: {
      id = R.id.tabOfflineClass;
      DslTabLayout tabOfflineClass = ViewBindings.findChildViewById(rootView, id);
      if (tabOfflineClass == null) {
        break missingId;
      }

      id = R.id.vpOfflineClass;
      ViewPager2 vpOfflineClass = ViewBindings.findChildViewById(rootView, id);
      if (vpOfflineClass == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or the cast throws.
      return new ActivityOfflineClassBinding((LinearLayout) rootView, tabOfflineClass,
          vpOfflineClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without vpOfflineClass ends here with that id's full resource name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
