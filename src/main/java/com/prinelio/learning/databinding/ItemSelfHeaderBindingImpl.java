/*
 * Concrete binding for item_self_header that writes the item's title into an unnamed text view
 * inside a CardView root. mapBindings collects the views once into an eight-slot array laid out as
 * in sViewsWithIds, with slots 0 and 1 holding the root and the title view. mDirtyFlags records
 * pending work: setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * the flags under the lock, then writes the title when either bit was set.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemSelfHeaderBindingImpl extends ItemSelfHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view ID to its slot in the array given to the constructor. Slots 0 and 1, the
    // CardView root and the title view, have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvChapter, 2);
    sViewsWithIds.put(R.id.tvDuration, 3);
    sViewsWithIds.put(R.id.tvRedoNum, 4);
    sViewsWithIds.put(R.id.tvTestTime, 5);
    sViewsWithIds.put(R.id.tvWorkType, 6);
    sViewsWithIds.put(R.id.tvExpireType, 7);
  }

  @NonNull
  public final CardView mboundView0;

  @NonNull
  public final AppCompatTextView mboundView1;

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;

  public ItemSelfHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, one slot for each index from 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemSelfHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order. Index 7 (tvExpireType) is passed third as
    // expireType, and indices 4, 5 and 6 go to redoNum, testTime and workType.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so that a later lookup on that root can return it.
    setRootTag(root);
    // Starting with a flag set means the first executeBindings writes the title even if setItem is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped. Because 0x2 still falls inside the
        // 0x3 mask, a full rebind follows anyway.
        mDirtyFlags = 0x2L;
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
    // 18 is the ID this binding uses for item, matching the notifyPropertyChanged call in setItem.
    // Any other ID returns false so the caller knows nothing was applied.
    if (18 == variableId) {
      setItem((com.prinelio.learning.model.teacher.ItemObj) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.prinelio.learning.model.teacher.ItemObj Item) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear about property 18 before the rebind request is queued.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable fields are tracked, so every change report
    // returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a setItem that races with
      // this run marks the binding dirty again instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.prinelio.learning.model.teacher.ItemObj item = mItem;
    java.lang.String itemTitle = null;

    // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the title is
    // read. A null item leaves itemTitle null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs whenever either bit was set, so a null item sets null text on the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
    }
  }
}
