/*
 * Binds a ClassInfoModel to the activity_class_management views: the cover image, class name,
 * class type, course name and a formatted elective count. Construction maps the layout into a
 * 13-slot array, passes the id-only views and the cover image to ActivityClassManagementBinding,
 * keeps the rest as fields and calls invalidateAll. setClassInfo and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * the bits and pushes the model's values into the views in one pass.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ActivityClassManagementBindingImpl extends ActivityClassManagementBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.tvSize, 9);
        sViewsWithIds.put(R.id.tvSyllabus, 10);
        sViewsWithIds.put(R.id.rv1, 11);
        // Six ids take slots 7 to 12; the lower slots, including the cover image at 3 and the top
        // bar at 6, are filled by mapBindings from the layout's other views.
        sViewsWithIds.put(R.id.rv2, 12);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.prinelio.learning.databinding.ViewTopBarBinding topBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvClassType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStudyCount;

    public ActivityClassManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityClassManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: the cover, two lists and the
        // state layout, then tvClass, tvCourseName, tvSize, tvSyllabus and tvTime.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.drake.statelayout.StateLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The cover image receives data in executeBindings, so its tag is cleared like the other
        // bound views.
        this.ivCourseCover.setTag(null);
        Object childBinding = bindings[6];
        // Null when slot 6 holds no view, so any use of topBar needs a null check.
        this.topBar = (childBinding != null)
                    ? com.prinelio.learning.databinding.ViewTopBarBinding.bind((android.view.View) childBinding) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClassType = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvClassType.setTag(null);
        this.tvStudyCount = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvStudyCount.setTag(null);
        tvClass.setTag(null);
        tvCourseName.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show the model's values, or nulls, without waiting
        // for setClassInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 is folded into 0x2. The result
                // is the same because executeBindings refreshes everything for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A set bit, 0x1 or 0x2, means executeBindings has not yet run since the last
                // change.
                return true;
            }
        }
        return false;
    }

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
        this.mClassInfo = ClassInfo;
        synchronized(this) {
            // Set after the field is written, under the same lock executeBindings uses to read the
            // flags.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Taking and zeroing the flags together means a change arriving after this point
            // leaves its own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.teacher.ClassInfoModel classInfo = mClassInfo;
        java.lang.String classInfoCoverImgLink = null;
        java.lang.String classInfoClassType = null;
        java.lang.String classInfoTeachingCourseName = null;
        java.lang.Integer classInfoElectiveQuantity = null;
        java.lang.String tvStudyCountResourcesGetStringRStringStudyCountClassInfoElectiveQuantity = null;
        java.lang.String classInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the cover link and all texts stay null and the count is
                // formatted with a null argument.
                if (classInfo != null) {
                    // read classInfo.coverImgLink
                    classInfoCoverImgLink = classInfo.getCoverImgLink();
                    // read classInfo.classType
                    classInfoClassType = classInfo.getClassType();
                    // read classInfo.teachingCourseName
                    classInfoTeachingCourseName = classInfo.getTeachingCourseName();
                    // read classInfo.electiveQuantity
                    classInfoElectiveQuantity = classInfo.getElectiveQuantity();
                    // read classInfo.name
                    classInfoName = classInfo.getName();
                }


                // read tvStudyCount.getResources().getString(R.string.studyCount, classInfo.electiveQuantity)
                tvStudyCountResourcesGetStringRStringStudyCountClassInfoElectiveQuantity = tvStudyCount.getResources().getString(R.string.studyCount, classInfoElectiveQuantity);
        }
        // Example: bit 0x2 alone gives 0x2 & 0x3 = 2, which is nonzero, so the views are written
        // even when the model itself has not been replaced.
        if ((dirtyFlags & 0x3L) != 0) {

            // The possibly null link is handed to bindCoverImage, which decides what a null link
            // shows.
            app.common2.BindingAdapters.bindCoverImage(this.ivCourseCover, classInfoCoverImgLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassType, classInfoClassType);
            // The count shown is electiveQuantity formatted through R.string.studyCount, while
            // tvClass gets the class name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudyCount, tvStudyCountResourcesGetStringRStringStudyCountClassInfoElectiveQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, classInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, classInfoTeachingCourseName);
        }
    }
    // dirty flags: 0x1 classInfo changed, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
