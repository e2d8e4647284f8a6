/*
 * Concrete binding for the questionnaire info layout that copies fields of a KCPInfoModel into
 * seven views. The constructor takes the array filled by mapBindings, where slots 8 to 20 come
 * from the id table and slots 0 to 7 are the root plus the views that expressions target, then
 * requests a first rebind. setKcpInfo, or setVariable with id 16, stores the model, sets dirty
 * flag 0x1 and requests a rebind; invalidateAll sets flag 0x2 instead. executeBindings takes and
 * clears the flags under the lock, reads the model once and writes the cover image, the counter's
 * visibility and five texts whenever either flag was set.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

import app.common2.BindingAdapters;

public class ActivityQuestionnaireInfoBindingImpl extends ActivityQuestionnaireInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view located by id to its slot. Each slot from 8 to 20 appears once, and
        // together with slots 0 to 7 that makes 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.tvHot, 10);
        sViewsWithIds.put(R.id.tvQuestionNum, 11);
        sViewsWithIds.put(R.id.tvUsageTime, 12);
        sViewsWithIds.put(R.id.tvContent, 13);
        sViewsWithIds.put(R.id.appBar, 14);
        sViewsWithIds.put(R.id.ivBack, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.tvPublish, 17);
        sViewsWithIds.put(R.id.llBottom, 18);
        sViewsWithIds.put(R.id.tvAddRating, 19);
        sViewsWithIds.put(R.id.tvStartWriting, 20);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;

    public ActivityQuestionnaireInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityQuestionnaireInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.drake.statelayout.StateLayout) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Tags are cleared on each view that receives values. Clearing mboundView0, the root, has
        // to come before setRootTag, because that call stores the binding in the same tag.
        this.coverImage.setTag(null);
        this.countLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The binding starts with flag 0x2 set, so the first executeBindings writes the model's
        // values, or the null defaults if no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending flags with 0x2; the 0x3 mask in executeBindings still
                // matches it, so a full update follows.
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
        // 16 is the same id that setKcpInfo sends to notifyPropertyChanged; any other id is
        // refused, and the method returns false.
        if (16 == variableId) {
            setKcpInfo((com.prinelio.learning.model.KCPInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKcpInfo(@Nullable com.prinelio.learning.model.KCPInfoModel KcpInfo) {
        // The field is set before the flag so the rebind reads the new model, and the OR keeps a
        // 0x2 flag that is already pending.
        this.mKcpInfo = KcpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 16 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setKcpInfo that arrives during
        // the update sets a fresh flag and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when kcpInfo is null: 0 for visibility, which is View.VISIBLE,
        // and null for every string.
        int kcpInfoShowEvaluationTimes1 = 0;
        java.lang.String kcpInfoExpirationTime = null;
        java.lang.String kcpInfoEventMobileCover = null;
        java.lang.String kcpInfoEvaluationTimes = null;
        java.lang.String kcpInfoEventName = null;
        // The model is read into a local once so that all views are filled from the same object,
        // even if setKcpInfo runs during the update.
        com.prinelio.learning.model.KCPInfoModel kcpInfo = mKcpInfo;
        java.lang.String kcpInfoStartTime = null;
        java.lang.String kcpInfoCanUserTimes = null;

        // 0x3 covers both flags. setKcpInfo sets 0x1 and invalidateAll sets 0x2, and both 0x1 &
        // 0x3 and 0x2 & 0x3 are non-zero, so any pending change runs the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the reads are skipped and the defaults above reach the views.
                if (kcpInfo != null) {
                    // read kcpInfo.showEvaluationTimes()
                    kcpInfoShowEvaluationTimes1 = kcpInfo.showEvaluationTimes();
                    // read kcpInfo.expirationTime
                    kcpInfoExpirationTime = kcpInfo.getExpirationTime();
                    // read kcpInfo.eventMobileCover
                    kcpInfoEventMobileCover = kcpInfo.getEventMobileCover();
                    // read kcpInfo.evaluationTimes
                    kcpInfoEvaluationTimes = kcpInfo.getEvaluationTimes();
                    // read kcpInfo.eventName
                    kcpInfoEventName = kcpInfo.getEventName();
                    // read kcpInfo.startTime
                    kcpInfoStartTime = kcpInfo.getStartTime();
                    // read kcpInfo.canUserTimes()
                    kcpInfoCanUserTimes = kcpInfo.canUserTimes();
                }
        }
        // Uses the same mask as the reads, so views are written exactly when values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // bindImageUrl receives the cover URL, or null when there is no model.
            BindingAdapters.bindImageUrl(this.coverImage, kcpInfoEventMobileCover);
            


            // The int from showEvaluationTimes goes straight to setVisibility, so it has to be one
            // of the View visibility constants.
            this.countLayout.setVisibility(kcpInfoShowEvaluationTimes1);
            // evaluationTimes, eventName, canUserTimes, startTime and expirationTime fill
            // mboundView3 through mboundView7, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, kcpInfoEvaluationTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, kcpInfoEventName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, kcpInfoCanUserTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, kcpInfoStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, kcpInfoExpirationTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kcpInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
