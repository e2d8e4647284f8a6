/*
 * Binds a GradeModel's class name into the grade text view of a single row. The constructor takes
 * the container and text view from the two tag-mapped slots and marks everything dirty.
 * setGradeModel stores the model, sets bit 0x1 and requests a rebind, and executeBindings copies
 * and clears mDirtyFlags under the lock before writing the name. A null model leaves the name
 * null.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.model.teacher.GradeModel;

public class ItemOfflineGradeBindingImpl extends ItemOfflineGradeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both are located through layout tags.
        sViewsWithIds = null;
    }

    public ItemOfflineGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 holds the container and 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemOfflineGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rlGrade.setTag(null);
        this.tvGrade.setTag(null);
        setRootTag(root);
        // The flags become 0x2, so the first pass binds even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // generated BR id of the bound variable
        if (18 == variableId) {
            // The cast throws ClassCastException for a wrong type; null clears the text.
            setGradeModel((GradeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGradeModel(@Nullable GradeModel Item) {
        this.mGradeModel = Item;
        synchronized(this) {
            // OR-ing the bit in keeps a pending 0x2 full invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, changes made during binding trigger a
            // new pass.
            mDirtyFlags = 0;
        }
        GradeModel gradeModel = mGradeModel;
        java.lang.String gradeModelClassName = null;

        // After setGradeModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the class name is
        // read and shown.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gradeModel != null) {
                    // read gradeModel.className
                    gradeModelClassName = gradeModel.getClassName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvGrade, gradeModelClassName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gradeModel
        flag 1 (0x2L): null
    flag mapping end*/
}
