/*
 * Concrete binding for the recommended rating item. setKcpCenter stores the model, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. On either bit, executeBindings reads
 * the event cover and the event name from the model and writes them into an image view and a text
 * view held only by this class. A null model writes null into both views.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.KCPCenterModel;

import app.common2.BindingAdapters;

public class ItemMyRatingRecommendBindingImpl extends ItemMyRatingRecommendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views found only by id take slots 3 to 5; the bound views occupy slots 0 to 2.
        sViewsWithIds.put(R.id.tvWrite, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.bottom, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemMyRatingRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover every index from 0 through 5 that the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMyRatingRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.hjq.shape.view.ShapeImageView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            );
        // These bound views are held only here, because the superclass exposes just the views
        // found by id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind even if setKcpCenter is never called.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 matches the id that setKcpCenter passes to notifyPropertyChanged; any other id
        // returns false.
        if (15 == variableId) {
            setKcpCenter((com.prinelio.learning.model.KCPCenterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKcpCenter(@Nullable com.prinelio.learning.model.KCPCenterModel KcpCenter) {
        this.mKcpCenter = KcpCenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a setter call made during
            // binding from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KCPCenterModel kcpCenter = mKcpCenter;
        String eventMobileCover = null;
        String eventName = null;

        // Example: with bit 0x1 set and a null model, both values stay null, and the image and
        // text are bound with null.
        if ((dirtyFlags & 0x3L) != 0 && kcpCenter != null) {
            eventName = kcpCenter.getEventName();
            eventMobileCover = kcpCenter.getEventMobileCover();
        }
        // Both views depend only on the model, so any bit rewrites both.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageUrl(this.mboundView1, eventMobileCover);
            TextViewBindingAdapter.setText(this.mboundView2, eventName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
