/*
 * Concrete binding for the answer description screen. mapBindings scans the inflated tree into a
 * ten-slot array, using sViewsWithIds for views with ids, and the constructor hands each slot to
 * the matching parent field. Here the StateLayout is found by its id at slot 2, and only the root
 * LinearLayout takes slot 0, which is why only mboundView0's tag is cleared. No variables are
 * bound, so the dirty-flag cycle just sets and clears one bit.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ActivityAnswerDescriptionBindingImpl extends ActivityAnswerDescriptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is missing because it holds the root LinearLayout. The ids fill slots 1 to 9,
        // matching the size 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.stateLayout, 2);
        sViewsWithIds.put(R.id.tvStartTime, 3);
        sViewsWithIds.put(R.id.tvEndTime, 4);
        sViewsWithIds.put(R.id.tvEndAnswer, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.web, 7);
        sViewsWithIds.put(R.id.rvVideo, 8);
        sViewsWithIds.put(R.id.tvStartAnswer, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityAnswerDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must exceed the highest index used, 9; a smaller size would overflow the
        // array during mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityAnswerDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the title include is not found, titleLayout becomes null instead of the bind failing.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.drake.statelayout.StateLayout) bindings[2]
            , (bindings[1] != null) ? CommonTitleLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag and calling requestRebind queues one executeBindings
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The constructor calls invalidateAll, so this reports true from construction until
            // the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id, although nothing is stored.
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
            // Resetting the flags to zero is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
