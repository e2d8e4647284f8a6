/*
 * Binds the act_notice_detail layout, exposing eleven child views under a LinearLayout root: a
 * MaterialButton, a read-count LinearLayout, a StateLayout, an HtmlTextView for content and seven
 * plain TextViews. inflate creates the view tree and passes it to bind, which fetches the children
 * by ID one after another. The constructor only stores what it is given, so bind is where absence
 * is detected. A missing child aborts the whole binding with an exception rather than leaving a
 * null field.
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

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActNoticeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTop;

  @NonNull
  public final LinearLayout llReadCount;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAtTop;

  /**
   * Declared as HtmlTextView, so the view with ID tvContent must be that class or a subclass; a
   * plain TextView there would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromPrefix;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvReadCountTitle;

  public ActNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnTop,
      @NonNull LinearLayout llReadCount, @NonNull StateLayout stateLayout,
      @NonNull TextView tvAtTop, @NonNull HtmlTextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvFrom, @NonNull TextView tvFromPrefix, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvReadCount, @NonNull TextView tvReadCountTitle) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.llReadCount = llReadCount;
    this.stateLayout = stateLayout;
    this.tvAtTop = tvAtTop;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvFromPrefix = tvFromPrefix;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvReadCount = tvReadCount;
    this.tvReadCountTitle = tvReadCountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.act_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoticeDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Eleven lookups run in field order; the first null skips all later ones, so e.g. a layout
    // lacking both tvDate and tvFrom reports only tvDate.
    missingId: {
      id = R.id.btnTop;
      MaterialButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.llReadCount;
      LinearLayout llReadCount = ViewBindings.findChildViewById(rootView, id);
      if (llReadCount == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvAtTop;
      TextView tvAtTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAtTop == null) {
        break missingId;
      }

      id = R.id.tvContent;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromPrefix;
      TextView tvFromPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPrefix == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvReadCountTitle;
      TextView tvReadCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCountTitle == null) {
        break missingId;
      }

      // Only reached with every child non-null; the root cast needs the layout's top element to be
      // a LinearLayout.
      return new ActNoticeDetailBinding((LinearLayout) rootView, btnTop, llReadCount, stateLayout,
          tvAtTop, tvContent, tvDate, tvFrom, tvFromPrefix, tvNoticeTitle, tvReadCount,
          tvReadCountTitle);
    }
    // id still holds the last ID tried, which is the missing one, because each break follows right
    // after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
