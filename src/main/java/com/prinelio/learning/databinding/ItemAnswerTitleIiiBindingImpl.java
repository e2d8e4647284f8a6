/*
 * Concrete data binding for the title layout with the video list and input field. It locates seven
 * views and keeps a dirty-flag long under the instance lock. Each of the six inner views is found
 * by id, and the FrameLayout root is handed to the superclass as flParent. invalidateAll marks the
 * binding dirty and schedules a rebind. setQuestionModel only stores the model, and
 * executeBindings has no view values to write, so it just resets the flags that hasPendingBindings
 * checks.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ItemAnswerTitleIiiBindingImpl extends ItemAnswerTitleIiiBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each value is the view's slot in the mapBindings array, and slot 0 is left for the root.
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.nsv, 2);
    sViewsWithIds.put(R.id.llTitle, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.rvVideo, 5);
    sViewsWithIds.put(R.id.etFill, 6);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAnswerTitleIiiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, 0 to 6: the root plus the six views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
        sIncludes, sViewsWithIds));
  }

  public ItemAnswerTitleIiiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on the view types in the layout, so a view of another type at one of these
    // ids throws ClassCastException here.
    super(bindingComponent, root, 0
         , (androidx.cardview.widget.CardView) bindings[1]
         , (com.google.android.material.textfield.TextInputEditText) bindings[6]
         , (android.widget.FrameLayout) bindings[0]
         , (android.widget.LinearLayout) bindings[3]
         , (androidx.core.widget.NestedScrollView) bindings[2]
         , (androidx.recyclerview.widget.RecyclerView) bindings[5]
         , (android.widget.TextView) bindings[4]
        );
    // Only the root was located by tag, so it is the only view whose tag needs clearing.
    this.flParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones start value with 0x2, so a binding is reported as pending until
      // executeBindings runs.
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
    // Variable id 26 is the only one accepted. Any other id returns false, and a value of the
    // wrong type fails at the cast.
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
    // No dirty bit is set and no rebind is requested.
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
      // Clearing the flags is the only effect, and after this hasPendingBindings returns false
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
