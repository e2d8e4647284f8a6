/*
 * Implements the courseware catalog binding. It collects the layout's views into a slot array and
 * keeps a bit mask of pending changes. On each rebind it copies four strings from the
 * DigitalCourseModel into the cover image and three text views. setModel and invalidateAll set
 * bits and schedule a rebind; executeBindings later reads and clears the bits under the same lock,
 * then writes the views only if a relevant bit was set. setVariable is a generic entry point that
 * forwards the one id it recognises to setModel.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;

import app.common2.BindingAdapters;

public class ActivityCoursewareCatalogBindingImpl extends ActivityCoursewareCatalogBinding  {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are absent here; they
        // hold the root and the four views the model drives, whose tags the constructor clears
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarDigital, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.flReadCount, 7);
        sViewsWithIds.put(R.id.tvReadCount, 8);
        sViewsWithIds.put(R.id.rlInfo, 9);
        sViewsWithIds.put(R.id.tv, 10);
        sViewsWithIds.put(R.id.tv2, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
        sViewsWithIds.put(R.id.tvOriginalPrice, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.tvLastNode, 15);
        sViewsWithIds.put(R.id.tv3, 16);
        sViewsWithIds.put(R.id.pb, 17);
        sViewsWithIds.put(R.id.tvProgress, 18);
        sViewsWithIds.put(R.id.flTitle, 19);
        sViewsWithIds.put(R.id.ivBack, 20);
        sViewsWithIds.put(R.id.tvTitle, 21);
        sViewsWithIds.put(R.id.tabDigital, 22);
        sViewsWithIds.put(R.id.vpDigital, 23);
        sViewsWithIds.put(R.id.llStudy, 24);
        sViewsWithIds.put(R.id.btnJoin, 25);
        sViewsWithIds.put(R.id.btnStudy, 26);
        sViewsWithIds.put(R.id.tvBuyNow, 27);
    }

    public ActivityCoursewareCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count, covering indexes 0 through 27 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityCoursewareCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.hjq.shape.view.ShapeButton) bindings[25]
            , (com.hjq.shape.view.ShapeButton) bindings[26]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (com.skydoves.progressview.ProgressView) bindings[17]
            , (com.drake.statelayout.StateLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.angcyo.tablayout.DslTabLayout) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        // Resets the tags on the views in slots 0 to 4 to null once they have been collected.
        this.coverImage.setTag(null);
        this.refreshLayout.setTag(null);
        this.copyrightText.setTag(null);
        this.courseNameText.setTag(null);
        this.editorsText.setTag(null);
        // Attaches this binding to the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass, so the views reflect the model, or nulls, even if setModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for invalidate-all and bit 0 for a model change; executeBindings
                // tests the mask 0x3, so either bit triggers the full update. For example, 0x2 &
                // 0x3 = 2, which is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setModel or invalidateAll call and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is recognised, the same id setModel reports through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (20 == variableId) {
            setModel((com.prinelio.learning.model.mixteaching.DigitalCourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.prinelio.learning.model.mixteaching.DigitalCourseModel Model) {
        // The field is written before the flag, so the pass that sees bit 0 reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // Updated under the same lock executeBindings uses to read and clear the mask, so a
            // change is not lost between those two steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable local fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the mask in one locked step. A setModel that arrives during the view
        // updates sets a fresh bit and schedules another pass instead of being swallowed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAuthor = null;
        java.lang.String modelAppUrl = null;
        com.prinelio.learning.model.mixteaching.DigitalCourseModel model = mModel;
        java.lang.String modelCoursewareName = null;
        java.lang.String modelCopyright = null;
        java.lang.String modelAuthor1 = null;
        java.lang.String modelAppUrlModelAuthor1 = null;
        java.lang.String modelCopyright1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four strings stay null, so the text views are set to null
                // and bindCoverImage receives a null url.
                if (model != null) {
                    // read model.author
                    modelAuthor1 = model.getAuthor();
                    // read model.appUrl
                    modelAppUrlModelAuthor1 = model.getAppUrl();
                    // read model.coursewareName
                    modelCoursewareName = model.getCoursewareName();
                    // read model.copyright
                    modelCopyright1 = model.getCopyright();
                }

                modelAuthor = modelAuthor1;
                modelAppUrl = modelAppUrlModelAuthor1;
                modelCopyright = modelCopyright1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the first pass and on any model change, because both bits fall within 0x3;
            // for example, setModel sets 0x1, and 0x1 & 0x3 = 1.
            BindingAdapters.bindCoverImage(this.coverImage, modelAppUrl);
            TextViewBindingAdapter.setText(this.copyrightText, modelCopyright);
            TextViewBindingAdapter.setText(this.courseNameText, modelCoursewareName);
            TextViewBindingAdapter.setText(this.editorsText, modelAuthor);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
