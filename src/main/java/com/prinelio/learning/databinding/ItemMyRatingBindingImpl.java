/*
 * Concrete binding for the rating item. setKcpCenter and setType store their value, set a dirty
 * bit and request a rebind, and executeBindings later turns the current pair into an image, texts
 * and visibilities. Bit 0x1 means a new KCPCenterModel, 0x2 a new type and 0x4 a full
 * invalidation. The masks 0x5, 0x6 and 0x7 select the views that depend on the model, on the type,
 * or on either. A change to one variable therefore refreshes only the views that read it, while
 * the status view's visibility refreshes on any bit.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.KCPCenterModel;

import app.common2.BindingAdapters;

public class ItemMyRatingBindingImpl extends ItemMyRatingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions take slots 7 to 12; slots 0 to 6 hold the
        // bound views.
        sViewsWithIds.put(R.id.ivDelete, 7);
        sViewsWithIds.put(R.id.tvStartTime, 8);
        sViewsWithIds.put(R.id.tvStartTime2, 9);
        sViewsWithIds.put(R.id.tvWrite, 10);
        sViewsWithIds.put(R.id.tvLookResult, 11);
        sViewsWithIds.put(R.id.tvRetest, 12);
    }
    @NonNull
    public final com.hjq.shape.view.ShapeTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public ItemMyRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover every index the second constructor reads, from 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemMyRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor; each slot index is cast to the
        // type of the field it fills.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.aitsuki.swipe.SwipeLayout) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            );
        this.iv.setTag(null);
        this.llEvaluated.setTag(null);
        this.llTobeEvaluated.setTag(null);
        this.mboundView4 = (com.hjq.shape.view.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass binds every view even if neither variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 15 and 31 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (15 == variableId) {
            setKcpCenter((com.prinelio.learning.model.KCPCenterModel) variable);
        }
        else if (31 == variableId) {
            setType((java.lang.Integer) variable);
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
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // A lone 0x2 leaves the image and texts untouched in executeBindings, because 0x2 &
            // 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps setter calls made during binding
            // from being lost; they set new bits and schedule another pass.
            mDirtyFlags = 0;
        }
        KCPCenterModel kcpCenter = mKcpCenter;
        Integer type = mType;
        Integer eventShowType = null;
        String eventMobileCover = null;
        String eventName = null;
        String statusText = null;
        int evaluatedVisibility = 0;
        int tobeEvaluatedVisibility = 0;
        int statusVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            boolean typeIsZero = true;
            if ((dirtyFlags & 0x5L) != 0) {
                // A null model leaves the cover, the name and the show type null.
                if (kcpCenter != null) {
                    eventMobileCover = kcpCenter.getEventMobileCover();
                    eventName = kcpCenter.getEventName();
                    eventShowType = kcpCenter.getEventShowType();
                }
                // safeUnbox turns a null show type into 0, so a missing model or a missing show
                // type selects dc_over rather than expired.
                boolean showTypeIsZero = ViewDataBinding.safeUnbox(eventShowType) == 0;
                if (showTypeIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // Example: a show type of 0 picks R.string.dc_over, while 2 picks
                // R.string.expired.
                statusText = showTypeIsZero ? mboundView4.getResources().getString(R.string.dc_over)
                        : mboundView4.getResources().getString(R.string.expired);
            }
            // Unboxed outside the type-only branch because statusVisibility below needs it even
            // when only the model changed; a null type becomes 0.
            int typeValue = ViewDataBinding.safeUnbox(type);
            if ((dirtyFlags & 0x6L) != 0) {
                if (typeValue != 0) {
                    typeIsZero = false;
                }
                if (typeIsZero) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                // Example: a type of null or 0 shows llTobeEvaluated and hides llEvaluated, while
                // a type of 1 does the reverse.
                evaluatedVisibility = typeIsZero ? View.GONE : View.VISIBLE;
                tobeEvaluatedVisibility = typeIsZero ? View.VISIBLE : View.GONE;
            }
            // The int returned by isExpirationTime is used directly as a visibility; with no model
            // the result is 0, which equals View.VISIBLE.
            statusVisibility = kcpCenter != null ? kcpCenter.isExpirationTime(typeValue) : 0;
        }
        // Guarded by 0x5 because these values are computed only under that mask; after a lone 0x2
        // they are still null and must not be written to the views.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindImageUrl(this.iv, eventMobileCover);
            TextViewBindingAdapter.setText(this.mboundView4, statusText);
            TextViewBindingAdapter.setText(this.mboundView6, eventName);
            TextViewBindingAdapter.setText(this.tvTitle, eventName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.llEvaluated.setVisibility(evaluatedVisibility);
            this.llTobeEvaluated.setVisibility(tobeEvaluatedVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any bit, matching the 0x7 mask under which statusVisibility was computed.
            this.mboundView4.setVisibility(statusVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
