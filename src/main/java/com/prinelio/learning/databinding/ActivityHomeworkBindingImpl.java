/*
 * Concrete homework binding that finds its views by id and slot index, then runs a binding cycle
 * that writes nothing. mapBindings fills a nine-slot array from the root using the static id
 * table. The second constructor casts slots 2 to 8 into the parent's fields, slot 1 into an
 * optional topBar binding and slot 0 into rootLayout. mDirtyFlags, read and written inside
 * synchronized blocks on this, is the only state. invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, because this layout binds no variables.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public class ActivityHomeworkBindingImpl extends ActivityHomeworkBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the index cast in the second constructor. For example,
    // R.id.tvAll maps to 4 and bindings[4] is passed as tvAll, so changing one side alone swaps
    // views.
    sViewsWithIds.put(R.id.llFilter, 2);
    sViewsWithIds.put(R.id.tvHomeworkCount, 3);
    sViewsWithIds.put(R.id.tvAll, 4);
    sViewsWithIds.put(R.id.tvQuestionBank, 5);
    sViewsWithIds.put(R.id.tvOther, 6);
    sViewsWithIds.put(R.id.stateLayout, 7);
    sViewsWithIds.put(R.id.rvHomework, 8);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @Nullable
  public final ViewTopBarBinding topBar;

  public ActivityHomeworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array length: slot 0 for the root, slot 1 for the top bar, and slots 2 to 8 from
    // the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityHomeworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[8]
        , (PageRefreshLayout) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    // topBar stays null when slot 1 is empty, which is why the field is Nullable.
    this.topBar = bindings[1] != null ? ViewTopBarBinding.bind((View) bindings[1]) : null;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the root layout's own tag, then records this binding on the root view.
    setRootTag(root);
    // The field initializer set every bit of mDirtyFlags. This call narrows it to 0x1 and asks for
    // a rebind right after construction.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as accepted without storing anything, since this binding holds no
    // variables.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to views. Clearing the flags is what makes hasPendingBindings return
      // false after a pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
