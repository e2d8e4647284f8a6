/*
 * Concrete data binding for the document manager layout. A static table maps each child view id
 * and the included header to a slot in an eight-entry array; mapBindings fills that array from the
 * root, and the constructor turns slots into the typed fields of the abstract parent. Change
 * tracking uses mDirtyFlags guarded by synchronized(this): invalidateAll and header changes set
 * bits, hasPendingBindings reads them together with the header's own state, and executeBindings
 * clears them and forwards rebinding to the header. The header binding is registered as contained
 * so its changes arrive through onFieldChange.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDocumentManagerBindingImpl extends ActivityDocumentManagerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the size passed to mapBindings; slot 0 is the root LinearLayout, which
        // includes header_course into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"header_course"},
            new int[] {2},
            new int[] {com.prinelio.learning.R.layout.header_course});
        // Maps view ids to array slots 1 and 3 through 7; the title slot holds a plain view that
        // the constructor later wraps in its binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinelio.learning.R.id.title, 1);
        sViewsWithIds.put(com.prinelio.learning.R.id.stateLearn, 3);
        sViewsWithIds.put(com.prinelio.learning.R.id.rvDocument, 4);
        sViewsWithIds.put(com.prinelio.learning.R.id.rlDelete, 5);
        sViewsWithIds.put(com.prinelio.learning.R.id.tvAllCheck, 6);
        sViewsWithIds.put(com.prinelio.learning.R.id.tvDelete, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityDocumentManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the eight-slot array; the second constructor
        // only reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityDocumentManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case in onFieldChange. Slot 1 is wrapped with
        // CommonTitleLayoutBinding.bind only when present, otherwise the field is set to null.
        super(bindingComponent, root, 1
            , (com.prinelio.learning.databinding.HeaderCourseBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.drake.statelayout.StateLayout) bindings[3]
            , bindings[1] != null ? com.prinelio.learning.databinding.CommonTitleLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            );
        // Registers headerCourse as a contained binding so the base class can observe it and
        // forward its changes as local field 0.
        setContainedBinding(this.headerCourse);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout after mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Sets the dirty flags and schedules the first rebind, which replaces the all-bits initial
        // value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the lock so a concurrent onHeaderChanged cannot interleave its bit update
        // with this overwrite.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included header too, so both levels rebind together.
        headerCourse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are zero.
        if (headerCourse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so the included layout observes LiveData under the
        // same lifecycle.
        headerCourse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((com.prinelio.learning.databinding.HeaderCourseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0 and returns true to request a rebind; any other field id is
     * ignored and returns false. Example: header fires 0 → mDirtyFlags becomes 0x1 →
     * hasPendingBindings returns true until executeBindings runs.
     */
    public final boolean onHeaderChanged(com.prinelio.learning.databinding.HeaderCourseBinding Header, int fieldId) {
        switch (fieldId) {
            // 0 means "all fields changed"
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the header runs, so a change arriving during executeBindingsOn
        // sets a fresh bit rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No views of this layout take bound values; the only work is rebinding the included
        // header.
        executeBindingsOn(headerCourse);
    }
    // bit 0 (0x1L): header binding changed, bit 1 (0x2L): everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
