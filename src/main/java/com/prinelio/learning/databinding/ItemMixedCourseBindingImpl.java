/*
 * Binds a MyCourseModel to item_mixed_course: the semester name goes to an unnamed text view, and
 * the expand text shows the reduce or expand string. Five views are mapped into slots, two found
 * by id and three by tag. Setting the course or invalidating sets dirty bits. executeBindings
 * takes those bits under the lock and, if the course bit or the invalidate bit is set, reads the
 * model and writes both texts.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ItemMixedCourseBindingImpl extends ItemMixedCourseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 3);
        // Slots 3 and 4 are found by id. Slots 0 to 2, the root card, the semester text and the
        // expand text, are found by tag and cleared in the constructor.
        sViewsWithIds.put(R.id.rvGrade, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemMixedCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMixedCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of order, 4 for the list, 2 for the expand text and 3 for the
        // name, to match the base constructor's parameter order. These indexes must stay in step
        // with sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.expandView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and executeBindings' 0x3 mask includes it, so an
                // invalidation rewrites both texts without setCourse being called.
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
        // Only id 18 is accepted and routed to setCourse; other ids return false.
        if (18 == variableId) {
            setCourse((com.prinelio.learning.model.teacher.MyCourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.prinelio.learning.model.teacher.MyCourseModel Item) {
        this.mCourse = Item;
        synchronized(this) {
            // Bit 0x1 is set even when the same course is passed again, so every call leads to a
            // full pass.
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
            mDirtyFlags = 0;
        }
        // These defaults apply when the course is null: expand false, which picks the expand
        // string, and a null semester name.
        boolean courseExpand = false;
        java.lang.String courseExpandViewAndroidStringReduceViewAndroidStringExpand = null;
        java.lang.String courseSemesterName = null;
        com.prinelio.learning.model.teacher.MyCourseModel course = mCourse;

        if ((dirtyFlags & 0x3L) != 0) {



                if (course != null) {
                    // read course.expand
                    courseExpand = course.getExpand();
                    // read course.semesterName
                    courseSemesterName = course.getSemesterName();
                }
            // The bits 0x8 and 0x4 go only into the local copy, and the later tests use mask 0x3,
            // so they do not change which texts are written.
            if((dirtyFlags & 0x3L) != 0) {
                if(courseExpand) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {

                    // read course.expand ? @string/reduce : @string/expand
                    courseExpandViewAndroidStringReduceViewAndroidStringExpand = courseExpand ? expandView.getResources().getString(R.string.reduce) : expandView.getResources().getString(R.string.expand);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both setText calls sit under the same mask, so a change to either value rewrites
            // both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseSemesterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandView, courseExpandViewAndroidStringReduceViewAndroidStringExpand);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
