package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.mixteaching.DigitalCourseModel;

import app.common2.BindingAdapters;

public class ItemDigitalCoursewareBindingImpl extends ItemDigitalCoursewareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two id-only views: tvName fills slot 5, which becomes nameText, and tv fills slot 6.
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tv, 6);
    }

    // bit 0: digitalCourse changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public ItemDigitalCoursewareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemDigitalCoursewareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout itself is passed in as itemLayout.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5]);
        this.iv.setTag((Object)null);
        // mboundView2 takes slot 3 and mboundView3 takes slot 4; the field suffixes do not match
        // the slot numbers.
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag((Object)null);
        this.itemLayout.setTag((Object)null);
        this.courseNameText.setTag((Object)null);
        this.setRootTag(root);
        // The first full bind runs with a null model, clearing the texts and passing a null URL.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 1 over any pending bit 0.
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
        // 20 is the only id accepted; other ids return false.
        if (20 == variableId) {
            this.setDigitalCourse((DigitalCourseModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDigitalCourse(@Nullable DigitalCourseModel DigitalCourse) {
        this.mDigitalCourse = DigitalCourse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // Copies and clears the mask in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DigitalCourseModel digital = this.mDigitalCourse;
        String digitalAppUrl = null;
        String digitalCopyrightStr;
        String digitalAuthor;
        String digitalCoursewareName;
        // Values are read only when a bind is due and a model exists; otherwise the three texts
        // stay null and the URL keeps its null start.
        if ((dirtyFlags & 0x3L) != 0 && digital != null) {
            digitalAppUrl = digital.getAppUrl();
            digitalCopyrightStr = digital.getCopyrightStr();
            digitalAuthor = digital.getAuthor();
            digitalCoursewareName = digital.getCoursewareName();
        } else {
            digitalCopyrightStr = null;
            digitalAuthor = null;
            digitalCoursewareName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model sends a null URL to bindCoverImage.
            BindingAdapters.bindCoverImage(this.iv, digitalAppUrl);
            TextViewBindingAdapter.setText(this.mboundView2, digitalAuthor);
            TextViewBindingAdapter.setText(this.mboundView3, digitalCopyrightStr);
            TextViewBindingAdapter.setText(this.courseNameText, digitalCoursewareName);
        }
    }
}
