/*
 * Provides the abstract data-binding holder for the bbs_mark_layout layout, holding the expand
 * icon, expand row, expand text and the mark content and source texts. The constructor receives
 * the views under their layout names (ivExpand, llExpand and the rest) and stores them in renamed
 * fields, for example ivExpand into expandIcon. The inflate overloads end in inflateInternal with
 * this layout id, and the bind overloads end in the base bind with it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class BbsMarkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final TextView markContent;

  @NonNull
  public final TextView markSource;

  public BbsMarkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivExpand, LinearLayout llExpand, TextView tvExpand,
      TextView tvMarkContent, TextView tvMarkSource) {
    super(_bindingComponent, _root, _localFieldCount);
    // Maps the layout-named parameters onto the field names. The order must match the order in
    // which the subclass passes its slots: icon, row, expand text, content, source.
    this.expandIcon = ivExpand;
    this.expandLayout = llExpand;
    this.expandText = tvExpand;
    this.markContent = tvMarkContent;
    this.markSource = tvMarkSource;
  }

  @NonNull
  public static BbsMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BbsMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbsMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. The returned binding still wraps the
    // inflated layout root.
    return ViewDataBinding.<BbsMarkLayoutBinding>inflateInternal(inflater, R.layout.bbs_mark_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BbsMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<BbsMarkLayoutBinding>inflateInternal(inflater, R.layout.bbs_mark_layout, null, false, component);
  }

  public static BbsMarkLayoutBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which is null if none was set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BbsMarkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BbsMarkLayoutBinding)bind(component, view, R.layout.bbs_mark_layout);
  }
}
