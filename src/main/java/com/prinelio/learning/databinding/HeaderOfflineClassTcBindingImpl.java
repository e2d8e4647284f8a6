/*
 * Shows an offline class count in two text views. setCount stores the value, sets dirty bit 0x1
 * and requests a rebind. executeBindings then takes the bits under the lock, and when 0x1 or the
 * invalidateAll bit 0x4 is set, it writes the count in brackets and inside a fixed summary
 * sentence. The two LinearLayouts are found by id and passed to the superclass; the root and the
 * texts come from tagged slots.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class HeaderOfflineClassTcBindingImpl extends HeaderOfflineClassTcBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 are found by id, and slots 0 to 2 hold the root and the two texts, so
        // mapBindings needs 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llJustOffline, 3);
        sViewsWithIds.put(R.id.llHybrid, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView summaryText;

    public HeaderOfflineClassTcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HeaderOfflineClassTcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first as the hybrid layout and slot 3 second as the just-offline layout,
        // matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[2];
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x4 alone marks everything dirty, because the only mask tested, 0x5, includes it.
     */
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

    /**
     * Id 27 sets the count and id 38 the type. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setCount((Integer) variable);
        }
        else if (38 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit, notification or rebind request. Neither text
     * depends on the type.
     */
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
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
        java.lang.String bracketedCount = null;
        java.lang.String offlineClassSummary = null;
        Integer count = mCount;

        // String concatenation turns a null count into the text null, so count 4 gives (4) and a
        // null count gives (null). The summary places the same value inside fixed text.
        if ((dirtyFlags & 0x5L) != 0) {
            offlineClassSummary = "\u5171\u6709" + count + "\u4e2a\u7ebf\u4e0b\u8bfe";
            bracketedCount = "(" + count + ")";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, bracketedCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, offlineClassSummary);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
