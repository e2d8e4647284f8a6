/*
 * Binds the answer-result screen's view tree to the fields declared in
 * ActivityAnswerResultBinding. mapBindings fills a ten-slot array using the static id table, the
 * constructor casts slots 2 to 9 into the superclass fields and keeps the root and the optional
 * title binding here. With no variables, binding work is only a dirty flag: invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings clears it.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ActivityAnswerResultBindingImpl extends ActivityAnswerResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices run from 2 to 9; slot 0 is the root and slot 1, which is not listed here, is
        // read as the title view in the constructor.
        sViewsWithIds.put(R.id.tvEndTime, 2);
        sViewsWithIds.put(R.id.tvViewRecord, 3);
        sViewsWithIds.put(R.id.rlQuestionnaire, 4);
        sViewsWithIds.put(R.id.ivHint, 5);
        sViewsWithIds.put(R.id.tvHint, 6);
        sViewsWithIds.put(R.id.llEvaluation, 7);
        sViewsWithIds.put(R.id.rvEvaluation, 8);
        sViewsWithIds.put(R.id.tvTestAgain, 9);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.prinelio.learning.databinding.CommonTitleLayoutBinding titleBinding;

    public ActivityAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must exceed the largest index used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: ivHint comes first but
        // is slot 5, so a change to either list needs the casts rechecked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            );
        // Declared @Nullable because slot 1 can be empty, in which case no title binding is
        // created.
        this.titleBinding = (bindings[1] != null) ? com.prinelio.learning.databinding.CommonTitleLayoutBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field is assigned, so the scheduled rebind sees a
        // fully built binding.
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
            // The field starts with all bits set and the constructor then sets it to 1, so this
            // stays true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Only the flags are reset; no view is written because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
