/*
 * Declares the data-binding holder for the item_img layout, with a rounded image view, a delete
 * icon and one bindable string, mImg. The generated subclass implements setImg to store the value
 * and schedule a rebind. Every static inflate and bind form passes through the library's
 * inflateInternal or its layout-id bind, which create the concrete binding for R.layout.item_img.
 * The shorter forms fill in the default binding component before delegating.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.csdn.roundview.RoundImageView;
import com.prinelio.learning.R;

public abstract class ItemImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final AppCompatImageView deleteView;

  /**
   * Holds the last value given to setImg and is read back by getImg. It is public so the subclass
   * can write it directly.
   */
  @Bindable
  public String mImg;

  public ItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView imageView, AppCompatImageView deleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.deleteView = deleteView;
  }

  /**
   * The shown subclass implements this to store the string, mark it dirty and request a rebind.
   * Writing mImg directly skips those steps.
   */
  public abstract void setImg(@Nullable String img);

  @Nullable
  public String getImg() {
    return mImg;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImgBinding>inflateInternal(inflater, R.layout.item_img, null, false, component);
  }

  public static ItemImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_img layout, so the library returns
    // a binding of this type.
    return (ItemImgBinding)bind(component, view, R.layout.item_img);
  }
}
