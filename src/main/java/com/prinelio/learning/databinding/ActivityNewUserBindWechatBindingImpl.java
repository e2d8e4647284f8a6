/*
 * Finds the sign-up form's views through an 11-slot array from mapBindings and passes the inputs,
 * texts and checkbox to the parent. It keeps the root frame, inner content layout and optional
 * title layout itself. There are no data variables, so binding work is only clearing the dirty
 * flag.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ActivityNewUserBindWechatBindingImpl extends ActivityNewUserBindWechatBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 10 feed the parent constructor; slots 0 to 2 are the root frame, the content
    // layout and the title layout, which gives 11 slots in total.
    sViewsWithIds.put(R.id.etPhone, 3);
    sViewsWithIds.put(R.id.etCode, 4);
    sViewsWithIds.put(R.id.tvCode, 5);
    sViewsWithIds.put(R.id.tvErrorPhone, 6);
    sViewsWithIds.put(R.id.cbAgreement, 7);
    sViewsWithIds.put(R.id.tvUserAgreement, 8);
    sViewsWithIds.put(R.id.tvPrivate, 9);
    sViewsWithIds.put(R.id.tvRegisterAndLogin, 10);
  }

  // views
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @Nullable
  public final CommonTitleLayoutBinding titleLayout;

  /**
   * Starts at -1 so pending work is reported until the first binding pass.
   */
  public long mDirtyFlags = -1L;

  public ActivityNewUserBindWechatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ActivityNewUserBindWechatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters, not the slot numbers: the checkbox in slot 7 comes
    // first, and etCode in slot 4 comes before etPhone in slot 3.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // titleLayout is bound only when slot 2 holds a view, and stays null otherwise.
    this.titleLayout = (bindings[2] != null) ? com.prinelio.learning.databinding.CommonTitleLayoutBinding.bind((android.view.View) bindings[2]) : null;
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
      // There is nothing to bind, so clearing the flags ends the pass and hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
}
