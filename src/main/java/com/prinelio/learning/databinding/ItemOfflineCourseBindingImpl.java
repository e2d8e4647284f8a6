/*
 * Binds a MyCourseModel to a card row: semester name, course name, and an expand or reduce label
 * chosen from the model's expand flag. The constructor takes the card, semester text, expand text
 * and name from tag-mapped slots and the grade RecyclerView from the id table, then marks
 * everything dirty. setCourseModel sets bit 0x1 and requests a rebind, and executeBindings
 * snapshots and clears mDirtyFlags under the lock before writing the three texts. The grade list
 * itself is not filled here.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.MyCourseModel;

public class ItemOfflineCourseBindingImpl extends ItemOfflineCourseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rvGrade is found by id, landing in slot 4; slots 0 to 3 come from layout tags.
        sViewsWithIds.put(R.id.rvGrade, 4);
    }
    // views
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final TextView tvSemester;

    public ItemOfflineCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemOfflineCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.tvSemester = (TextView) bindings[2];
        this.tvSemester.setTag(null);
        this.tvExpand.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, so the labels are set even if no model is
        // ever given.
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
            // A wrong type throws ClassCastException; null is accepted and resets the labels.
            setCourseModel((MyCourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseModel(@Nullable MyCourseModel Item) {
        this.mCourseModel = Item;
        synchronized(this) {
            // OR-ing the bit in keeps any pending full invalidate.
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
            // Clearing inside the lock lets a setter called during binding schedule a new pass
            // rather than be lost.
            mDirtyFlags = 0;
        }
        MyCourseModel courseModel = mCourseModel;
        java.lang.String courseModelOfflineCourseName = null;
        // This defaults to false, so a null model shows the expand label.
        boolean courseModelExpand = false;
        java.lang.String courseModelSemesterName = null;
        java.lang.String tvExpandText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (courseModel != null) {
                    // read courseModel.expand
                    courseModelExpand = courseModel.getExpand();
                    // read courseModel.offlineCourseName
                    courseModelOfflineCourseName = courseModel.getOfflineCourseName();
                    // read courseModel.semesterName
                    courseModelSemesterName = courseModel.getSemesterName();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    // These bits record in the local flags which branch of the label choice
                    // applies. They live only for this pass and are not written back to
                    // mDirtyFlags.
                    if(courseModelExpand) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read courseModel.expand ? @string/reduce : @string/expand
                tvExpandText = ((courseModelExpand) ? (tvExpand.getResources().getString(R.string.reduce)) : (tvExpand.getResources().getString(R.string.expand)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvSemester, courseModelSemesterName);
            TextViewBindingAdapter.setText(this.tvExpand, tvExpandText);
            TextViewBindingAdapter.setText(this.tvName, courseModelOfflineCourseName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseModel
        flag 1 (0x2L): null
        flag 2 (0x4L): courseModel.expand ? @string/reduce : @string/expand
        flag 3 (0x8L): courseModel.expand ? @string/reduce : @string/expand
    flag mapping end*/
}
