/*
 * Concrete binding for item_answer_option that turns the option's checked state and the row type
 * into the drawable shown in cbOption. Setting option or type stores the field, raises a dirty bit
 * (0x1 option, 0x2 type, 0x4 from invalidateAll), notifies listeners and schedules a rebind.
 * executeBindings snapshots and clears the bits, picks single- or multi-choice icons from type,
 * then the checked or unchecked drawable of that set. The option is also observed as local field
 * 0, so a change it reports under property id 0 dirties it again.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.OptionModel;
import com.prinelio.learning.player.ListVideoPlayer;

public class ItemAnswerOptionBindingImpl extends ItemAnswerOptionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 2 to 5 are found by id; slot 0 is the root and slot 1, cbOption, is not
        // listed here.
        sViewsWithIds.put(R.id.llOption, 2);
        sViewsWithIds.put(R.id.tvLetter, 3);
        sViewsWithIds.put(R.id.tvOption, 4);
        sViewsWithIds.put(R.id.video, 5);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    public ItemAnswerOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root, cbOption, llOption, tvLetter, tvOption and video, in the order the super
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public ItemAnswerOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.prinelio.learning.player.ListVideoPlayer) bindings[5]
        );
        // cbOption and the root are the two slots not listed in sViewsWithIds; both have their tag
        // cleared once mapped.
        this.cbOption.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the first pass recomputes the drawable even if
            // neither variable was ever set.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31 routes to type and 23 to option, the same ids the setters pass to
        // notifyPropertyChanged; unknown ids return false.
        if (31 == variableId) {
            setType((Integer) variable);
        }
        else if (23 == variableId) {
            setOption((OptionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOption(@Nullable OptionModel Option) {
        // Moves the observer from the previous option to the new one before storing it, so only
        // the current option can mark this binding dirty.
        updateRegistration(0, Option);
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the option registered in setOption; no other local field
                // exists, so every other id returns false.
                return onOptionChanged((OptionModel) object, fieldId);
        }
        return false;
    }
    public final boolean onOptionChanged(OptionModel Option, int fieldId) {
        switch (fieldId) {
            // Only property id 0 dirties the option; changes reported under any other id return
            // false and cause no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a setter running during this pass
            // raises fresh bits and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer type = mType;
        OptionModel option = mOption;
        boolean optionChecked = false;
        boolean singleChoice = false;
        Drawable singleChoiceDrawable = null;
        Drawable multiChoiceDrawable = null;
        Drawable cbOptionDrawable = null;

        // Runs when option, type or a full refresh is dirty. safeUnbox maps a null type to 0, so
        // null counts as single choice; the outcome is recorded in the local copy as 0x10 (single)
        // or 0x8 (multi).
        if ((dirtyFlags & 0x7L) != 0) {
            // type 110 shows the multi-choice check drawables
            singleChoice = ViewDataBinding.safeUnbox(type) != 110;

            if ((dirtyFlags & 0x7L) != 0) {
                if (singleChoice) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Entered whenever an icon set was chosen above. A null option counts as unchecked, so it
        // always gets the unchecked drawable of its set.
        if ((dirtyFlags & 0x18L) != 0) {
            if (option != null) {
                optionChecked = option.getChecked();
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (optionChecked) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (optionChecked) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Only the drawable of the chosen set is loaded and the other stays null. Example:
            // type 110 with an unchecked option gives multiChoiceDrawable = ic_mul_nor and
            // singleChoiceDrawable = null; type 5 with a checked option gives ic_selected.
            singleChoiceDrawable = ((dirtyFlags & 0x10L) != 0)
                    ? AppCompatResources.getDrawable(cbOption.getContext(), optionChecked ? R.drawable.ic_selected : R.drawable.unselect)
                    : null;
            multiChoiceDrawable = ((dirtyFlags & 0x8L) != 0)
                    ? AppCompatResources.getDrawable(cbOption.getContext(), optionChecked ? R.drawable.ic_multi_radio_selected : R.drawable.ic_mul_nor)
                    : null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            cbOptionDrawable = singleChoice ? singleChoiceDrawable : multiChoiceDrawable;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image is rewritten only when an input bit was dirty; every setter call and
            // invalidateAll raise a bit inside 0x7, so each leads to a write.
            ImageViewBindingAdapter.setImageDrawable(this.cbOption, cbOptionDrawable);
        }
    }
}
