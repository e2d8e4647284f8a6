/*
 * Concrete binding for the comment-picture layout. It maps three view slots: the root layout by
 * tag and the two images by id. It keeps a dirty-flag word guarded by the instance lock and
 * accepts the img variable through setVariable with id 12. It writes nothing into the views:
 * setImg only stores the string and executeBindings only clears the flags.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.csdn.roundview.RoundImageView;
import com.prinelio.learning.R;

public class ItemCommentPicBindingImpl extends ItemCommentPicBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids map into slots 1 and 2; slot 0 is the root layout.
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.ivDel, 2);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public ItemCommentPicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots, one per view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemCommentPicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundImageView) bindings[1]
        , (ImageView) bindings[2]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks the binding as pending until executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      setImg((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImg(@Nullable String Img) {
    // Only the field is set. No dirty bit or rebind follows, so the views keep what they already
    // show.
    this.mImg = Img;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is applied to the views; the pass only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
