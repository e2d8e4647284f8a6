/*
 * Concrete binding for the item_answer_title_i layout, rooted in a FrameLayout. It maps six child
 * views by id into the array passed to the superclass and writes none of them during a pass.
 * setQuestionModel stores the model without marking mDirtyFlags or requesting a rebind.
 * executeBindings only clears the flag set by invalidateAll, so view content is left entirely to
 * the caller.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.QuestionModel;

public class ItemAnswerTitleIBindingImpl extends ItemAnswerTitleIBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each number is the array slot that view lands in, and the constructor's casts must match
        // it: for example, slot 6 (rvFlow) is passed as the superclass's rvFlow argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.llParentTitle, 2);
        sViewsWithIds.put(R.id.llTitle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvVideo, 5);
        sViewsWithIds.put(R.id.rvFlow, 6);
    }

    public ItemAnswerTitleIBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the FrameLayout root at 0 and the six id-mapped children at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemAnswerTitleIBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2; the model has no bit of its own, because changing it updates no
            // view here.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted and any other id returns false; a value for id 26 that
        // is not a QuestionModel throws ClassCastException at the cast.
        if (26 == variableId) {
            setQuestionModel((QuestionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionModel(@Nullable QuestionModel QuestionModel) {
        // No dirty bit, property notification or rebind follows; the model is only available again
        // through getQuestionModel.
        this.mQuestionModel = QuestionModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears pending state without touching any view, so hasPendingBindings returns false
        // after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
