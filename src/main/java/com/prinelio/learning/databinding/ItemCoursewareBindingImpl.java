/*
 * Binds one CourseWare to a list row: the image view gets the picture URL, and a text view gets a
 * page label built from the picture's sort index plus one. setCourseWare stores the model, sets
 * bit 0 of a dirty mask and asks for a rebind. executeBindings later copies and clears that mask
 * under the object lock, and pushes values to the views only when bit 0 or bit 1 is set. The six
 * id-mapped views are passed to the base class but are never written here.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.mixteaching.CourseWare;

import app.common2.BindingAdapters;

public class ItemCoursewareBindingImpl extends ItemCoursewareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of the views that are only looked up by id to their slots 3 to 8 in
        // the bindings array; slots 0 to 2 hold the root, the image and the page text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNice, 3);
        sViewsWithIds.put(R.id.ivNice, 4);
        sViewsWithIds.put(R.id.tvNice, 5);
        sViewsWithIds.put(R.id.llSad, 6);
        sViewsWithIds.put(R.id.ivSad, 7);
        sViewsWithIds.put(R.id.tvSad, 8);
    }

    // bit 0: courseWare changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public ItemCoursewareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: three bound views plus the six id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemCoursewareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[8]);
        // Clears the tags that were used to locate the bound views in the inflated layout.
        this.iconImage.setTag((Object)null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first full bind, so the row shows no image and page 1 until a CourseWare
        // is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any bit 0 already set is dropped; both bits lead to the
            // same full update, so nothing is lost.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only id accepted; any other id returns false and leaves the binding unchanged.
        if (19 == variableId) {
            this.setCourseWare((CourseWare) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseWare(@Nullable CourseWare CourseWare) {
        this.mCourseWare = CourseWare;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setter that runs during the
            // bind sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int picSort = 0;
        CourseWare courseWare = this.mCourseWare;
        String picUrl = null;
        String pageText;
        // Mask 0x3 covers both the variable bit and the full-rebind bit; with a null courseWare,
        // picUrl stays null and picSort stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (courseWare != null) {
                picUrl = courseWare.getPicUrl();
                picSort = courseWare.getPicSort();
            }
            // page numbers shown to the user start at 1
            picSort++;
            // Example: getPicSort() of 4 becomes 5 and sits between the prefix and suffix text; a
            // null courseWare gives 1.
            String prefix = "第" + picSort;
            pageText = prefix + "页";
        } else {
            pageText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null picUrl is still passed on, so a null model reaches bindImageUrl with null.
            BindingAdapters.bindImageUrl(this.iconImage, picUrl);
            TextViewBindingAdapter.setText(this.mboundView2, pageText);
        }
    }
}
