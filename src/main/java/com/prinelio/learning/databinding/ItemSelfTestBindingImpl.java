/*
 * Concrete binding for item_self_test that captures a CardView root, a TextView in slot 1 and a
 * RecyclerView in slot 2, but binds no expressions to them. setQuestion only stores the value.
 * executeBindings only clears mDirtyFlags, so the flag set by invalidateAll merely reports pending
 * work until the first rebind runs.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemSelfTestBindingImpl extends ItemSelfTestBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps tvQuestion to slot 1 and rvOptions to slot 2 of the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvQuestion, 1);
    sViewsWithIds.put(R.id.rvOptions, 2);
  }

  @NonNull
  public final CardView mboundView0;

  public long mDirtyFlags = -1L;

  public ItemSelfTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array, covering slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemSelfTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is passed first because the base constructor takes the RecyclerView before the
    // TextView.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which here only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 31 identifies question; any other ID returns false and leaves the binding unchanged.
    if (31 == variableId) {
      setQuestion((com.prinelio.learning.model.teacher.Question) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // The question is not bound to any view, so no rebind is requested.
  @Override
  public void setQuestion(@Nullable com.prinelio.learning.model.teacher.Question Question) {
    this.mQuestion = Question;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so change callbacks always return false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the only work done, so hasPendingBindings reports false after the
    // first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
