/*
 * Abstract data-binding base for the item_comment_pic layout. It holds the round image view, the
 * delete icon and the bindable img string. Its static factories inflate or bind the layout through
 * ViewDataBinding, using the default binding component unless one is passed. The generated
 * subclass supplies the views through the constructor and implements setImg, while getImg only
 * reads mImg.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.csdn.roundview.RoundImageView;
import com.prinelio.learning.R;

public abstract class ItemCommentPicBinding extends ViewDataBinding {
  // variables

  @Bindable
  public String mImg;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final ImageView deleteImage;

  /**
   * The count of observed local fields goes straight to ViewDataBinding. Both views are final and
   * assigned once here.
   */
  public ItemCommentPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView roundImage, ImageView deleteImage) {
    super(_bindingComponent, _root, _localFieldCount);

    this.roundImage = roundImage;
    this.deleteImage = deleteImage;
  }

  public static ItemCommentPicBinding bind(@NonNull View view) {
    // The Object-typed overload does the work; this one only supplies the default component.
    return ItemCommentPicBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCommentPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding uses the layout id to pick the implementation for this layout before the
    // result is cast.
    return (ItemCommentPicBinding) ViewDataBinding.bind(component, view, R.layout.item_comment_pic);
  }

  @NonNull
  public static ItemCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same routing, for a caller-supplied parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommentPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the layout's root params are not resolved
    // against any parent.
    return (ItemCommentPicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_pic, null, false, component);
  }

  public abstract void setImg(@Nullable String Img);

  @Nullable
  public String getImg() {
    return mImg;
  }
}
