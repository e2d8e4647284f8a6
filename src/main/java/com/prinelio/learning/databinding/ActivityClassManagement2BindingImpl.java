/*
 * Connects a ClassInfoModel to the class-management screen's views through Android data binding.
 * The constructors map the inflated layout into a slot array, hand the id-only views to the
 * superclass, keep the rest as fields, and finish with invalidateAll so the first pass fills every
 * view. setClassInfo and invalidateAll record work as bits in mDirtyFlags under the object's lock
 * and schedule a rebind. executeBindings later takes and clears those bits, reads the model once
 * and writes its name, class type, course name and formatted student count into the text views.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ActivityClassManagement2BindingImpl extends ActivityClassManagement2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These seven ids take slots 7 to 13 of the bindings array; slots 0 to 6 are filled by
        // mapBindings from the layout's other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 7);
        sViewsWithIds.put(R.id.ivCourseCover, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvSize, 10);
        sViewsWithIds.put(R.id.tvCourseCatalogue, 11);
        sViewsWithIds.put(R.id.rv1, 12);
        sViewsWithIds.put(R.id.rv2, 13);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.prinelio.learning.databinding.ViewTopBarBinding topBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvClass;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCourseName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStudyCount;

    public ActivityClassManagement2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, indexes 0 to 13, which reach the highest index the constructor below
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityClassManagement2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (net.csdn.roundview.RoundImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.drake.statelayout.StateLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        Object childBinding = bindings[6];
        this.topBar = (childBinding != null)
                    ? com.prinelio.learning.databinding.ViewTopBarBinding.bind((android.view.View) childBinding) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClass = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvClass.setTag(null);
        this.tvCourseName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvCourseName.setTag(null);
        this.tvStudyCount = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvStudyCount.setTag(null);
        classText.setTag(null);
        courseNameText.setTag(null);
        setRootTag(root);
        // Marks every view dirty and schedules the first bind, so the text views are filled even
        // if setClassInfo is never called.
        invalidateAll();
    }

    /**
     * Bit 0x1 means classInfo changed and 0x2 means invalidate all. This assignment replaces any
     * pending bits with 0x2, which still refreshes every view because executeBindings tests 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True right after construction or setClassInfo, and false once executeBindings has cleared
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is recognised; other ids return false and change nothing, while a value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of classInfo
        if (5 == variableId) {
            setClassInfo((com.prinelio.learning.model.teacher.ClassInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassInfo(@Nullable com.prinelio.learning.model.teacher.ClassInfoModel ClassInfo) {
        // Stored before the flag is set, so a rebind that sees bit 0x1 already reads this model.
        this.mClassInfo = ClassInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are told first; the views change only later, when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setClassInfo after this sets 0x1
        // again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass shows the same model even if it is replaced
        // meanwhile.
        com.prinelio.learning.model.teacher.ClassInfoModel classInfo = mClassInfo;
        java.lang.Integer classInfoStudentCount = null;
        java.lang.String classInfoStudentCountTvStudyCountResourcesGetStringRStringStudyCountClassInfoStudentCount = null;
        java.lang.String classInfoName = null;
        java.lang.String classInfoTeachingCourseName = null;
        java.lang.String classInfoClassType = null;

        // Example: the constructor then setClassInfo gives 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
        // nonzero, so every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every value null; the views are then given null text and the
                // count string is formatted with a null argument.
                if (classInfo != null) {
                    // read classInfo.studentCount
                    classInfoStudentCount = classInfo.getStudentCount();
                    // read classInfo.classType
                    classInfoClassType = classInfo.getClassType();
                    // read classInfo.teachingCourseName
                    classInfoTeachingCourseName = classInfo.getTeachingCourseName();
                    // read classInfo.name
                    classInfoName = classInfo.getName();
                }


                // read tvStudyCount.getResources().getString(R.string.studyCount, classInfo.studentCount)
                classInfoStudentCountTvStudyCountResourcesGetStringRStringStudyCountClassInfoStudentCount = tvStudyCount.getResources().getString(R.string.studyCount, classInfoStudentCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, classInfoClassType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, classInfoTeachingCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudyCount, classInfoStudentCountTvStudyCountResourcesGetStringRStringStudyCountClassInfoStudentCount);
            // classText shows the class name, while teachingCourseName goes to both tvCourseName
            // and courseNameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classText, classInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameText, classInfoTeachingCourseName);
        }
    }
    // dirty flags: 0x1 classInfo changed, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
