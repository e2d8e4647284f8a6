/*
 * Concrete item_rating binding that copies three values from a KCPCenterModel into an image view
 * and two text views. setKcpCenter and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and, if a relevant bit
 * was set, reads the model and pushes its values to the views. The model is read only when a
 * rebind runs, and onFieldChange observes nothing, so changes made inside the model object appear
 * only after the next setKcpCenter or invalidateAll.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.KCPCenterModel;

import app.common2.BindingAdapters;

public class ItemRatingBindingImpl extends ItemRatingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final net.csdn.roundview.RoundImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 4 of the bindings array is filled by looking up R.id.llTimes, while slots 0 to 3
        // come from the layout's binding tags, which is why mapBindings is asked for five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTimes, 4);
    }

    public ItemRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, matching onFieldChange, which reports no change for
        // any notification.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.csdn.roundview.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone is enough because executeBindings
                // tests the mask 0x3, which covers it.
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
        // Only id 15 is recognised, the same id notified by setKcpCenter; any other id returns
        // false and leaves the binding unchanged.
        if (15 == variableId) {
            setKcpCenter((KCPCenterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKcpCenter(@Nullable KCPCenterModel KcpCenter) {
        this.mKcpCenter = KcpCenter;
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x2; this call makes it 0x3, and
            // either bit alone makes executeBindings refresh all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Flags are copied and reset while holding the lock, so a setKcpCenter arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinelio.learning.model.KCPCenterModel kcpCenter = mKcpCenter;
        java.lang.String kcpCenterEventName = null;
        java.lang.String kcpCenterEventMobileCover = null;
        java.lang.String kcpCenterEvaluationTimes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three locals stay null and are still passed to the image
                // and text views below.
                if (kcpCenter != null) {
                    // read kcpCenter.eventName
                    kcpCenterEventName = kcpCenter.getEventName();
                    // read kcpCenter.eventMobileCover
                    kcpCenterEventMobileCover = kcpCenter.getEventMobileCover();
                    // read kcpCenter.evaluationTimes
                    kcpCenterEvaluationTimes = kcpCenter.getEvaluationTimes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageUrl(this.mboundView1, kcpCenterEventMobileCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, kcpCenterEventName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, kcpCenterEvaluationTimes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): kcpCenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
