/*
 * Concrete binding for act_find_pwd. The public constructor walks the view tree once through
 * mapBindings into a 16-slot array. Slots 3 to 15 are assigned by sViewsWithIds, and slots 0 to 2
 * hold the frame root, the content layout and the included top bar. The second constructor
 * distributes those slots to the parent's fields. With no variables or observed fields, the
 * dirty-flag methods only track whether a pass is pending, and executeBindings clears the flag
 * without touching any view.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ActFindPwdBindingImpl extends ActFindPwdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array; slots 0 to 2 are
        // not entered here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.llPhone, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.tvCode, 8);
        sViewsWithIds.put(R.id.llEmail, 9);
        sViewsWithIds.put(R.id.etEmail, 10);
        sViewsWithIds.put(R.id.etEmailCode, 11);
        sViewsWithIds.put(R.id.tvEmailCode, 12);
        sViewsWithIds.put(R.id.etPwd, 13);
        sViewsWithIds.put(R.id.tvErrorPhone, 14);
        sViewsWithIds.put(R.id.tvConfirm, 15);
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @Nullable
    public final com.prinelio.learning.databinding.ViewTopBarBinding topBarBinding;

    public ActFindPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one more than the highest index in sViewsWithIds (15, for
        // tvConfirm).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActFindPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds: R.id.etCode was put at 7, so bindings[7]
        // becomes etCode. The 0 passed as the local field count means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.angcyo.tablayout.DslTabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 2 can be null, in which case topBarBinding stays null; otherwise that view is
        // wrapped by ViewTopBarBinding.bind.
        this.topBarBinding = (bindings[2] != null) ? com.prinelio.learning.databinding.ViewTopBarBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root view so ViewDataBinding can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set; there are no variables that would need further bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, as this layout declares no variables.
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
            // Nothing is bound to views, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // All bits set: everything starts dirty until the first binding pass.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
