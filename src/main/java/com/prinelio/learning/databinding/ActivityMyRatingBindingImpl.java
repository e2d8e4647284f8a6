/*
 * Finds the rating screen's views through a 7-slot array from mapBindings and passes the tab
 * layout, pager, test row, test text and arrow to the parent. It keeps the root and an optional
 * title layout itself. It has no data variables, so a binding pass only clears the dirty flag.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ActivityMyRatingBindingImpl extends ActivityMyRatingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 6 go to the parent constructor; slot 0 is the root and slot 1 the title layout,
    // which the constructor reads directly.
    sViewsWithIds.put(R.id.tabMyRating, 2);
    sViewsWithIds.put(R.id.llTest, 3);
    sViewsWithIds.put(R.id.tvTest, 4);
    sViewsWithIds.put(R.id.ivArrow, 5);
    sViewsWithIds.put(R.id.vpMyRating, 6);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public final CommonTitleLayoutBinding titleLayout;

  /**
   * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ActivityMyRatingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityMyRatingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (com.angcyo.tablayout.DslTabLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    // A title binding is created only when slot 1 holds a view; otherwise titleLayout stays null.
    this.titleLayout = (bindings[1] != null) ? com.prinelio.learning.databinding.CommonTitleLayoutBinding.bind((android.view.View) bindings[1]) : null;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // No variables exist here, and the method returns true for any id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so clearing the flags is the whole pass and hasPendingBindings
      // turns false.
      mDirtyFlags = 0;
    }
  }
}
