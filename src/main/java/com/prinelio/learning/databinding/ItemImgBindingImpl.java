/*
 * Concrete binding for item_img that turns the img string into an image load on imageView.
 * mapBindings locates the views once in the constructor. After that, changes go through the
 * mDirtyFlags word: invalidateAll and setImg set bits and request a rebind. executeBindings then
 * reads and clears the flags under the same lock and passes the current mImg to
 * BindingAdapters.bindImageUrl when either bit is set.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

import app.common2.BindingAdapters;

public class ItemImgBindingImpl extends ItemImgBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. Only ivDel is found by id and goes into slot 2 of the
    // bindings array; slots 0 and 1 are filled from the layout's tagged views.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDel, 2);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   * Bit 0x1 marks a new img and bit 0x2 marks a full rebind.
   */
  public long mDirtyFlags = -1L;

  public ItemImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses three slots: the root layout, the image view and the delete view, in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (net.csdn.roundview.RoundImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // Clears the binding tags the layout placed on the bound views once they have been mapped.
    this.imageView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops a pending img bit. Bit 0x2 alone still passes the 0x3
      // test in executeBindings, so the image is bound anyway.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 12 is routed to setImg. Any other id returns false and changes nothing, and
    // a non-String value throws ClassCastException on the cast.
    if (12 == variableId) {
      setImg((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImg(@Nullable String Img) {
    this.mImg = Img;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed under the lock, so a setImg during binding sets a fresh bit
    // and schedules another pass. Example: right after construction the flags are 2, and 2 & 3 is
    // nonzero, so bindImageUrl runs once even while mImg is null.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String img = mImg;
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindImageUrl(this.imageView, img);
    }
  }
}
