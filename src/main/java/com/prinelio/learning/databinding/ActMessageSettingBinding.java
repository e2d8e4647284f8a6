/*
 * Binds the act_message_setting layout: a LinearLayout root holding a nested LinearLayout and four
 * SwitchMaterial toggles, whose fields map to the IDs llChildNotification, switchBbsMessage,
 * switchHomework, switchNotification and switchQuestionnaire. Inflation goes through inflate,
 * which hands the new root to bind. bind resolves all five children in a fixed order and returns
 * an instance only once each is found; otherwise it throws with the missing ID's resource name.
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

import com.prinelio.learning.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActMessageSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by the ID llChildNotification, not by this field's name.
   */
  @NonNull
  public final LinearLayout childNotificationLayout;

  @NonNull
  public final SwitchMaterial bbsMessageSwitch;

  @NonNull
  public final SwitchMaterial homeworkSwitch;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final SwitchMaterial questionnaireSwitch;

  public ActMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childNotificationLayout, @NonNull SwitchMaterial bbsMessageSwitch,
      @NonNull SwitchMaterial homeworkSwitch, @NonNull SwitchMaterial notificationSwitch,
      @NonNull SwitchMaterial questionnaireSwitch) {
    this.rootView = rootView;
    this.childNotificationLayout = childNotificationLayout;
    this.bbsMessageSwitch = bbsMessageSwitch;
    this.homeworkSwitch = homeworkSwitch;
    this.notificationSwitch = notificationSwitch;
    this.questionnaireSwitch = questionnaireSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // flag then decides whether addView runs, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.act_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups run in declared order and the first null stops the rest, so only the
    // earliest missing view is reported even if several are absent; e.g. if switchHomework and
    // switchQuestionnaire are both missing, the message names switchHomework.
    missingId: {
      id = R.id.llChildNotification;
      LinearLayout childNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (childNotificationLayout == null) {
        break missingId;
      }

      id = R.id.switchBbsMessage;
      SwitchMaterial bbsMessageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bbsMessageSwitch == null) {
        break missingId;
      }

      id = R.id.switchHomework;
      SwitchMaterial homeworkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSwitch == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.switchQuestionnaire;
      SwitchMaterial questionnaireSwitch = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast holds only if the layout's root is a
      // LinearLayout.
      return new ActMessageSettingBinding((LinearLayout) rootView, childNotificationLayout,
          bbsMessageSwitch, homeworkSwitch, notificationSwitch, questionnaireSwitch);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // the layout's ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
