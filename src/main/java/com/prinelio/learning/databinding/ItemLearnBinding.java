/*
 * Declares the data-binding holder for the item_learn course row. It exposes the course image, the
 * check icon, an inner RelativeLayout and the total-size text as fields, plus one bindable
 * CourseWithChapterModel. The generated subclass implements setCourse and maps the model onto
 * these and further views. Every static inflate and bind form funnels into the library's
 * inflateInternal or its layout-id bind for R.layout.item_learn, and the short forms supply the
 * default binding component.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.CourseWithChapterModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemLearnBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView allSizeView;

  /**
   * Holds the last course passed to setCourse, which getCourse and the subclass's binding pass
   * read back. It may be null.
   */
  @Bindable
  public CourseWithChapterModel mCourse;

  public ItemLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView, AppCompatImageView checkView, RelativeLayout layout,
      AppCompatTextView allSizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.checkView = checkView;
    this.layout = layout;
    this.allSizeView = allSizeView;
  }

  /**
   * Implemented by the subclass to store the course, mark it dirty and request a rebind. Assigning
   * mCourse directly would skip the rebind.
   */
  public abstract void setCourse(@Nullable CourseWithChapterModel Course);

  @Nullable
  public CourseWithChapterModel getCourse() {
    return mCourse;
  }

  @NonNull
  public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; root and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemLearnBinding>inflateInternal(inflater, R.layout.item_learn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLearnBinding>inflateInternal(inflater, R.layout.item_learn, null, false, component);
  }

  public static ItemLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_learn layout.
    return (ItemLearnBinding)bind(component, view, R.layout.item_learn);
  }
}
