/*
 * Concrete binding for item_self_option that writes the option's index and content, joined by a
 * space, into the layout's single AppCompatTextView root. The one-slot view array comes from
 * mapBindings with no ID table, since the root is the only view. setOption and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the
 * lock, then rebuilds the text when either bit is set.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSelfOptionBindingImpl extends ItemSelfOptionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because no child view is looked up by ID.
    sViewsWithIds = null;
  }

  @NonNull
  public final AppCompatTextView mboundView0;

  /* flag mapping
      flag 0 (0x1L): option
      flag 1 (0x2L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;

  public ItemSelfOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the size of the bindings array: the root alone, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemSelfOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // A flag is set from the start, so the first rebind writes the text even before setOption is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 instead of OR-ing still satisfies the 0x3 mask, so the text is rebuilt.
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
    // 28 identifies option, matching the notifyPropertyChanged call in setOption; other IDs return
    // false.
    if (28 == variableId) {
      setOption((com.prinelio.learning.model.teacher.Option) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable com.prinelio.learning.model.teacher.Option Option) {
    this.mOption = Option;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and clear the flags,
      // so the update is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change callback returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.prinelio.learning.model.teacher.Option option = mOption;
    java.lang.String optionContent = null;
    java.lang.String optionIndex = null;
    java.lang.String textViewAndroidTextOptionIndexStringOptionContent = null;

    // The text is built as index + " " + content. For example, index "A" and content "Red" give "A
    // Red". Java concatenation turns null into "null", so a null option gives "null null".
    if ((dirtyFlags & 0x3L) != 0) {



        if (option != null) {
          // read option.content
          optionContent = option.getContent();
          // read option.index
          optionIndex = option.getIndex();
        }


        // read (optionIndex) + (" ")
        textViewAndroidTextOptionIndexStringOptionContent = ((optionIndex) + (" "));


        // read ((optionIndex) + (" ")) + (optionContent)
        textViewAndroidTextOptionIndexStringOptionContent = (textViewAndroidTextOptionIndexStringOptionContent) + (optionContent);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Applied whenever either flag bit was set, including on the first pass after construction.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, textViewAndroidTextOptionIndexStringOptionContent);
    }
  }
}
