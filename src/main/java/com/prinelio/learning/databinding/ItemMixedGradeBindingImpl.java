/*
 * Binds a GradeModel into a list row by writing the grade's name, its course study date and a
 * student-count string into three text views. Setting the grade through setGrade or setVariable,
 * or calling invalidateAll, marks a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock and rereads the model. The bit field mDirtyFlags
 * is the only state the setters and the binding pass share, so every write to it is synchronized.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.GradeModel;

public class ItemMixedGradeBindingImpl extends ItemMixedGradeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStudyDate;

    public ItemMixedGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root layout, gradeView, tvCount and tvStudyDate, in
        // that order. The next constructor casts the slots by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public ItemMixedGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.tvCount = (com.hjq.shape.view.ShapeTextView) bindings[2];
        // Clearing each tag removes the tag value that mapBindings used to locate the view.
        this.tvCount.setTag(null);
        this.tvStudyDate = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvStudyDate.setTag(null);
        this.gradeLayout.setTag(null);
        this.gradeView.setTag(null);
        setRootTag(root);
        // Scheduling a first bind here fills the views even if no setter is ever called; with no
        // grade set, the texts come out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with bit 0x2, the
                // bit that forces a full rebind.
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
        // Only id 18 is accepted. Any other id returns false so the caller can tell the variable
        // does not belong here, and a non-GradeModel value for id 18 fails on the cast.
        if (18 == variableId) {
            setGrade((GradeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrade(@Nullable GradeModel Item) {
        this.mGrade = Item;
        synchronized(this) {
            // Bit 0x1 marks the grade as changed; executeBindings tests it together with 0x2
            // through the 0x3 mask.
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
        // Copying and zeroing the flags in one locked step means a setter called during the pass
        // sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gradeName = null;
        java.lang.String gradeCourseStudyDate = null;
        java.lang.String studyCountText = null;
        com.prinelio.learning.model.teacher.GradeModel grade = mGrade;
        java.lang.Integer gradeStudentCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null grade all three values stay null, so the date and name views are
                // cleared and the count string is still formatted, with a null count argument.
                if (grade != null) {
                    // read grade.name
                    gradeName = grade.getName();
                    // read grade.studentCount
                    gradeStudentCount = grade.getStudentCount();
                    // read grade.courseStudyDate
                    gradeCourseStudyDate = grade.getCourseStudyDate();
                }


                // read tvCount.getResources().getString(R.string.studyCount, studentCount)
                studyCountText = tvCount.getResources().getString(R.string.studyCount, gradeStudentCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, studyCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudyDate, gradeCourseStudyDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeView, gradeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
