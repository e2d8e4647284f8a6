/*
 * Binds one course-ware row. The constructor maps the inflated views into a ten-slot array, hands
 * most of them to the superclass, clears their tags and schedules a first rebind. setCourseWare
 * stores the model, sets dirty bit 0x1 and requests a rebind; it is reached directly or through
 * setVariable with id 19. invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * mDirtyFlags under the instance lock. If either bit is set, it copies the model's cover URL,
 * name, count strings and a page-count label into the views.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

import app.common2.BindingAdapters;

public class ItemClassReportBindingImpl extends ItemClassReportBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and put into slots 6 to 9 of the bindings array. Slots
        // 0 to 5 hold the views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llNice, 6);
        sViewsWithIds.put(R.id.ivNice, 7);
        sViewsWithIds.put(R.id.llSad, 8);
        sViewsWithIds.put(R.id.ivSad, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvPageCount;

    public ItemClassReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemClassReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange returning false. Slots 1 to
        // 4 and 6 to 9 go to the superclass in its parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPageCount = (android.widget.TextView) bindings[5];
        this.tvPageCount.setTag(null);
        this.nameView.setTag(null);
        this.niceView.setTag(null);
        this.sadView.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before a rebind can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR, so any pending 0x1 bit is dropped. The 0x2
                // bit alone still passes the 0x3 mask in executeBindings and forces a full pass.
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
        // Any other id returns false, which tells the caller that this layout holds no such
        // variable.
        if (19 == variableId) {
            setCourseWare((com.prinelio.learning.model.mixteaching.CourseWare) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseWare(@Nullable com.prinelio.learning.model.mixteaching.CourseWare CourseWare) {
        this.mCourseWare = CourseWare;
        synchronized(this) {
            // OR keeps an earlier invalidate bit, so both bits can be pending at once, e.g. 0x2 |
            // 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row share one binding pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // pass sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.mixteaching.CourseWare resolveCourseWare = mCourseWare;
        java.lang.String cStrCourseWaresGetCoverUrl = null;
        java.lang.String cStrCourseWaresGetInvalidCountStr = null;
        java.lang.String cStrCourseWaresGetValidCountStr = null;
        int cStrCourseWaresGetCount = 0;
        java.lang.String cStrCourseWaresGetCourseWareName = null;
        java.lang.String pageCountPrefix = null;
        java.lang.String pageCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and the count stays 0. The label is
                // still built, with 0 between the prefix and the suffix.
                if (resolveCourseWare != null) {
                    cStrCourseWaresGetCoverUrl = resolveCourseWare.getCoverUrl();
                    cStrCourseWaresGetInvalidCountStr = resolveCourseWare.getInvalidCountStr();
                    cStrCourseWaresGetValidCountStr = resolveCourseWare.getValidCountStr();
                    cStrCourseWaresGetCount = resolveCourseWare.getCount();
                    cStrCourseWaresGetCourseWareName = resolveCourseWare.getCourseWareName();
                }


                // page count label, e.g. "共3页"
                pageCountPrefix = ("共") + (cStrCourseWaresGetCount);
                pageCountText = (pageCountPrefix) + ("页");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindImageUrl(this.imageView, cStrCourseWaresGetCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPageCount, pageCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, cStrCourseWaresGetCourseWareName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.niceView, cStrCourseWaresGetValidCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sadView, cStrCourseWaresGetInvalidCountStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseWare
        flag 1 (0x2L): null
    flag mapping end*/
}
