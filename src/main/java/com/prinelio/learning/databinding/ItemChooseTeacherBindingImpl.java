/*
 * Concrete binding for item_choose_teacher that shows a teaching class's school name in schoolView
 * and its teachers text in a second text view. setTeacher and invalidateAll mark dirty bits under
 * a lock and request a rebind. executeBindings takes and clears those bits and, when either is
 * set, reads both strings from the current mTeacher and writes them to the two views. Fields
 * inside the model are not observed, so updates show only after setTeacher or invalidateAll.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChooseTeacherBindingImpl extends ItemChooseTeacherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemChooseTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots, read by the constructor below: the container at index
        // 0, schoolView at index 1 and the teachers view at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemChooseTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        // The teachers view has no field in the base class, so it is kept here as mboundView1.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.schoolView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh, so the first executeBindings writes both views even
                // before any teacher is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted, the same id setTeacher passes to notifyPropertyChanged.
        // A value that is not a TeachingClass throws ClassCastException.
        if (28 == variableId) {
            setTeacher((com.prinelio.learning.model.xinwei.SchoolDetailModel.TeachingClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable com.prinelio.learning.model.xinwei.SchoolDetailModel.TeachingClass Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            // OR adds the teacher bit without dropping a pending full refresh; for example, after
            // invalidateAll the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // The snapshot and reset happen together under the lock, so bits set during the view
            // update start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.xinwei.SchoolDetailModel.TeachingClass teacher = mTeacher;
        java.lang.String teacherTeachers = null;
        java.lang.String teacherSchoolName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null teacher both strings stay null, and both views are cleared.
                if (teacher != null) {
                    // read teacher.teachers
                    teacherTeachers = teacher.getTeachers();
                    // read teacher.schoolName
                    teacherSchoolName = teacher.getSchoolName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 gets the teachers string and schoolView gets the school name; both are
            // written on every pass that has a dirty bit set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, teacherTeachers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolView, teacherSchoolName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): null
    flag mapping end*/
}
