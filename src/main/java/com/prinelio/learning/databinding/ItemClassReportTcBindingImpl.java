/*
 * Copies a CourseWare's name, page count and cover URL onto the item_class_report_tc views. A long
 * of dirty bits, read and written while synchronized on this binding, records what changed:
 * setCourseWare ORs in 0x1, invalidateAll sets 0x2, and each of them requests a rebind.
 * executeBindings later takes and clears the bits under the lock, reads the CourseWare outside it,
 * and writes all three views whenever either bit was set.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemClassReportTcBindingImpl extends ItemClassReportTcBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the tvSad id to slot 4 of the array that mapBindings fills; the cover, count and
        // name views are found through their view tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSad, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemClassReportTcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views: index 0 is the root, 1 the cover image, 2 the count text, 3
        // the name text and 4 the tvSad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemClassReportTcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.csdn.roundview.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than ORing is enough here, because executeBindings handles
                // both bits alike through the 0x3 mask.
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
        // 23 is the id that routes to setCourseWare, the same id that setCourseWare passes to
        // notifyPropertyChanged; any other id is ignored and the method returns false.
        if (23 == variableId) {
            setCourseWare((com.prinelio.learning.model.teacher.CourseWare) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseWare(@Nullable com.prinelio.learning.model.teacher.CourseWare CourseWare) {
        this.mCourseWare = CourseWare;
        synchronized(this) {
            // ORing keeps any pending 0x2 from invalidateAll, so a full refresh that is already
            // pending is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setCourseWare that runs during this
        // pass sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseWareNameCourseWare = null;
        java.lang.Integer countCourseWare = null;
        com.prinelio.learning.model.teacher.CourseWare courseWare = mCourseWare;
        java.lang.String stringValueOfCountCourseWare = null;
        java.lang.String coverUrlCourseWare = null;
        java.lang.String concatCountStringValueOfCountCourseWare = null;

        // Example: a CourseWare with count 12 produces 共12页 for the count view, while its name and
        // cover URL are passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                if (courseWare != null) {
                    // read courseWare.courseWareName
                    courseWareNameCourseWare = courseWare.getCourseWareName();
                    // read courseWare.count
                    countCourseWare = courseWare.getCount();
                    // read courseWare.coverUrl
                    coverUrlCourseWare = courseWare.getCoverUrl();
                }


                // read ("共") + (courseWare.count)
                concatCountStringValueOfCountCourseWare = ("共") + (countCourseWare);


                // read ("共") + (courseWare.count) + ("页")
                stringValueOfCountCourseWare = concatCountStringValueOfCountCourseWare + ("页");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover URL goes to the app's bindCoverImage adapter, and both texts go through
            // the library's TextViewBindingAdapter.
            app.common2.BindingAdapters.bindCoverImage(this.coverImage, coverUrlCourseWare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfCountCourseWare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, courseWareNameCourseWare);
        }
    }
    /* flag mapping
        flag 0 (0x1L): courseWare
        flag 1 (0x2L): null
    flag mapping end*/
}
