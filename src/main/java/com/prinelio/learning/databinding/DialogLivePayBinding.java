/*
 * Declares the typed views of the dialog_live_pay data-binding layout (a close icon, a price text
 * and a ShapeTextView pay button) and the static ways to obtain a binding. inflate delegates to
 * ViewDataBinding.inflateInternal and bind to ViewDataBinding.bind, keyed by
 * R.layout.dialog_live_pay. The data-binding runtime then constructs DialogLivePayBindingImpl,
 * which supplies the views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hjq.shape.view.ShapeTextView;
import com.prinelio.learning.R;

/** Data-binding holder for R.layout.dialog_live_pay; DialogLivePayBindingImpl maps the views. */
public abstract class DialogLivePayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ShapeTextView payButton;

  /**
   * Subclasses supply the views they found. _localFieldCount sets how many observable fields the
   * base class tracks.
   */
  protected DialogLivePayBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeIcon, TextView priceText, ShapeTextView payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.priceText = priceText;
    this.payButton = payButton;
  }

  @NonNull
  public static DialogLivePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the runtime instantiates, so it must stay
    // dialog_live_pay.
    return ViewDataBinding.<DialogLivePayBinding>inflateInternal(inflater, R.layout.dialog_live_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLivePayBinding>inflateInternal(inflater, R.layout.dialog_live_pay, null, false, component);
  }

  public static DialogLivePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLivePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding from the view and the layout id, and the cast narrows it to
    // this type.
    return (DialogLivePayBinding) bind(component, view, R.layout.dialog_live_pay);
  }
}
