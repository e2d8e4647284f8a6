/*
 * Concrete binding for act_bind_email that has no variables or binding expressions. mapBindings
 * collects the views into a nine-slot array, the constructor hands them to ActBindEmailBinding,
 * and a single dirty-flag word tracks rebinds. invalidateAll sets that word to 1 and requests a
 * rebind, and hasPendingBindings reports whether it is nonzero. executeBindings only clears it, so
 * a rebind pass touches no views.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ActBindEmailBindingImpl extends ActBindEmailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots of the bindings array. Slots 0 and 1 are not listed here; they are read
   * below as the root LinearLayout and as the view for the nested title binding.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvHint, 2);
    sViewsWithIds.put(R.id.etEmail, 3);
    sViewsWithIds.put(R.id.tvErrorEmail, 4);
    sViewsWithIds.put(R.id.etCode, 5);
    sViewsWithIds.put(R.id.tvCode, 6);
    sViewsWithIds.put(R.id.tvErrorCode, 7);
    sViewsWithIds.put(R.id.tvBind, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @Nullable
  public final com.prinelio.learning.databinding.CommonTitleLayoutBinding mboundView01;

  public ActBindEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indices 0 to 8, the highest index in sViewsWithIds being 8 (R.id.tvBind,
    // passed on as bindButton).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    // Left null when slot 1 is empty, which is why this field is @Nullable.
    this.mboundView01 = bindings[1] != null ? com.prinelio.learning.databinding.CommonTitleLayoutBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag below records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing else is tracked. The field's all-ones start value is
        // replaced by 1 as soon as the constructor calls this method.
        mDirtyFlags = 1L;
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
    // Returns true for any variableId while storing nothing, as the class keeps no variable
    // fields.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
