/*
 * Binds one message row. A MsgModel set through setMsg or setVariable becomes a container
 * background, a relative time string, a title and a type label with its colours. setMsg and
 * invalidateAll record what changed in mDirtyFlags under the object's lock and then request a
 * rebind. executeBindings later takes and clears those bits and pushes the new values into the
 * views. Bit 0x1 marks a new message and bit 0x2 a full invalidation, and either bit refreshes
 * every view.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.MsgModel;
import com.prinelio.learning.model.MsgType;

import app.common2.BindingAdapters;
import app.common2.DateUtils;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivMore is the only view located purely by id; it fills slot 4 of the bindings array,
        // after slots 0 to 3 used for the views with binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMore, 4);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into a five-slot array, and the second
        // constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each bound view's tag is reset to null once mapBindings has located it, leaving the tag
        // free for other use.
        this.rlContainer.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views get their default values even if setMsg is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so a
        // field change never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the same id that setMsg passes to notifyPropertyChanged; any other id returns
        // false, telling the caller this layout has no such variable.
        if (21 == variableId) {
            setMsg((com.prinelio.learning.model.MsgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.prinelio.learning.model.MsgModel Msg) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called while binding
            // runs sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgModel msg = mMsg;
        String msgCreateDateTime = null;
        String relativeTime = null;
        String msgTitle = null;
        Drawable containerBackground = null;
        int msgTypeValue = 0;
        int msgTypeBackgroundRes = 0;
        int msgTypeTextColorRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            int msgReadFlag = 0;
            MsgType msgType = null;
            // With a null message every value keeps its default: a read flag of 0, which counts as
            // unread, null texts and zero resource ids.
            if (msg != null) {
                msgReadFlag = msg.getReadFlag();
                msgCreateDateTime = msg.getCreateDateTime();
                msgTitle = msg.getTitle();
                msgType = msg.getMsgType();
            }
            // unread messages get the white background
            boolean unread = msgReadFlag == 0;
            // formatRelativeTime is called even when there is no message, in which case it
            // receives null.
            relativeTime = DateUtils.INSTANCE.formatRelativeTime(msgCreateDateTime);
            if (unread) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }

            if (msgType != null) {
                msgTypeBackgroundRes = msgType.getBackgroundRes();
                msgTypeTextColorRes = msgType.getTextColorRes();
                msgTypeValue = msgType.getValue();
            }
            // Example: a read flag of 1 picks the eeeeee selector, while 0 picks the white one.
            containerBackground = AppCompatResources.getDrawable(rlContainer.getContext(), unread ? R.drawable.radius10_solid_white_selector : R.drawable.radius10_solid_eeeeee_selector);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rlContainer, containerBackground);
            TextViewBindingAdapter.setText(this.mboundView3, relativeTime);
            // The int overload of setText treats msgTypeValue as a string resource id, not as a
            // number to display.
            tvContent.setText(msgTypeValue);
            BindingAdapters.bindTextColorRes(this.tvContent, msgTypeTextColorRes);
            BindingAdapters.bindBackgroundRes(this.tvContent, msgTypeBackgroundRes);
            TextViewBindingAdapter.setText(this.tvTitle, msgTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
