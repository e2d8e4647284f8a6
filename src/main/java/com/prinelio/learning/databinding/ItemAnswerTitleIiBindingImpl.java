/*
 * Concrete data binding for a layout whose root is a FrameLayout holding a card and a
 * RecyclerView, with a long of dirty flags guarded by the instance lock. The constructor maps the
 * view tree into three slots, passes the card and the list to the superclass and calls
 * invalidateAll, which schedules a rebind. setQuestionModel stores the model and nothing more.
 * executeBindings has no view values to write, so it only clears the flags that hasPendingBindings
 * reports.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ItemAnswerTitleIiBindingImpl extends ItemAnswerTitleIiBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views are located by id rather than by binding tag, and each number is the view's slot
    // in the array that mapBindings fills: slot 1 holds the card and slot 2 the list, while slot 0
    // is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.rvTitle, 2);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public final android.widget.FrameLayout frameRoot;

  public ItemAnswerTitleIiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots, 0 to 2, matching the highest index put into sViewsWithIds plus
    // the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
        sIncludes, sViewsWithIds));
  }

  public ItemAnswerTitleIiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
         , (androidx.cardview.widget.CardView) bindings[1]
         , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.frameRoot = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that was used to locate the root during mapping, so the tag no longer holds a
    // binding marker.
    this.frameRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value with 0x2, so hasPendingBindings returns true until
      // executeBindings resets the flags to zero.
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
    // Only variable id 26 is accepted, and any other id returns false with the model untouched. A
    // value of another type throws ClassCastException at the cast.
    if (26 == variableId) {
      setQuestionModel((com.prinelio.learning.model.QuestionModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setQuestionModel(@Nullable com.prinelio.learning.model.QuestionModel questionModel) {
    // Only the field is written here: no dirty bit is set and no rebind is requested.
    this.mQuestionModel = questionModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The reset happens under the same lock that invalidateAll uses, so a concurrent
      // invalidation either lands before the reset and is cleared, or lands after it and stays
      // pending.
      mDirtyFlags = 0;
    }
  }

}
