/*
 * Gives typed references to the views of R.layout.activity_learn_doc, built by inflating that
 * layout or by binding a root that was already inflated. Every inflate and bind overload ends in
 * the library's inflateInternal or bind with this layout id. When the caller gives no component,
 * DataBindingUtil's default component is used. The subclass constructor supplies the views, and
 * this class only stores them.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hjq.shape.view.ShapeTextView;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.activity_learn_doc; ActivityLearnDocBindingImpl maps the views. */
public abstract class ActivityLearnDocBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, built from the include's root view rather than from a
   * plain view lookup.
   */
  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView tvToQuestion;

  /**
   * Only the subclass calls this, handing over views it found in the inflated tree.
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityLearnDocBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayoutBinding title, FrameLayout fl, RelativeLayout rlHint, TextView tvHint, AppCompatImageView ivClose, ShapeTextView tvToQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.fl = fl;
    this.rlHint = rlHint;
    this.tvHint = tvHint;
    this.ivClose = ivClose;
    this.tvToQuestion = tvToQuestion;
  }

  @NonNull
  public static ActivityLearnDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLearnDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<ActivityLearnDocBinding>inflateInternal(inflater, R.layout.activity_learn_doc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLearnDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnDocBinding>inflateInternal(inflater, R.layout.activity_learn_doc, null, false, component);
  }

  public static ActivityLearnDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnDocBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_learn_doc; the library maps the layout id to
    // the concrete binding class, and the cast relies on that mapping.
    return (ActivityLearnDocBinding) bind(component, view, R.layout.activity_learn_doc);
  }
}
