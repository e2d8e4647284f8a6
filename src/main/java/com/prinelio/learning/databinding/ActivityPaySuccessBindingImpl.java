/*
 * Concrete binding for the pay-success layout. The static table maps three view ids to slots in
 * the array that mapBindings fills, and the constructor hands those slots to the parent's fields.
 * The layout binds no variables, so the dirty-flag cycle only records that a rebind was requested:
 * invalidateAll sets the single flag and asks for a rebind, hasPendingBindings reports that flag,
 * and executeBindings clears it without touching any view.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ActivityPaySuccessBindingImpl extends ActivityPaySuccessBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are located by id. Slot 0 is the root and slot 1 is the title include;
        // neither appears in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderNum, 2);
        sViewsWithIds.put(R.id.tvGoStudy, 3);
        sViewsWithIds.put(R.id.tvBackHome, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.prinelio.learning.databinding.CommonTitleLayoutBinding mboundView1;

    public ActivityPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering indexes 0 through 4 as read by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // If the title include is absent, mboundView1 stays null instead of bind failing.
        this.mboundView1 = bindings[1] != null ? com.prinelio.learning.databinding.CommonTitleLayoutBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is the root itself. Its tag is cleared before setRootTag writes the binding
        // into the root's tag; clearing it afterwards would drop that binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier value is replaced by 0x1, the only
                // flag this class uses.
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
            // With no expressions to evaluate, clearing the flag is all a rebind does, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
