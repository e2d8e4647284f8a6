/*
 * Implements the Chapter item binding. It writes the chapter title into a text view and an expand
 * or collapse arrow, chosen by the chapter's itemExpand flag, into an image view. setChapter and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits and updates the views. Bit 0x1 marks a new
 * chapter and 0x2 a full invalidation, and either one rewrites both views.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemCatalogChapterBindingImpl extends ItemCatalogChapterBinding {

    /**
     * No included layouts exist in this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the bottom view in slot 3; the constructor reads the root LinearLayout from slot 0
        // and the two views it writes to from slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemCatalogChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, mboundView1, mboundView2 and bottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCatalogChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Removes the view tags that mapBindings used to locate these views.
        this.llChapter.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // Makes the first pass write both views even when no chapter is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single invalidation bit.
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
        // Accepts only variable id 3, the id that setChapter also passes to notifyPropertyChanged;
        // any other id returns false and leaves the binding unchanged, and a non-Chapter value
        // makes the cast throw.
        if (3 == variableId) {
            setChapter((com.prinelio.learning.model.teacher.Chapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChapter(@Nullable com.prinelio.learning.model.teacher.Chapter Chapter) {
        // The chapter is stored before its dirty bit is set, so a pass triggered by that bit sees
        // the new value.
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change made while views are being
        // written sets a new bit and schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chapterTitle = null;
        com.prinelio.learning.model.teacher.Chapter chapter = mChapter;
        boolean chapterItemExpand = false;
        Drawable chapterItemExpandDrawable = null;

        // Example: after setChapter on a fresh binding, the flags are 0x3 and this branch runs. If
        // the chapter's itemExpand is true, ic_packup is loaded; a null chapter leaves the title
        // null and shows ic_packdown.
        if ((dirtyFlags & 0x3L) != 0) {
                if (chapter != null) {
                    // read chapter.title
                    chapterTitle = chapter.getTitle();
                    // read chapter.itemExpand
                    chapterItemExpand = chapter.getItemExpand();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(chapterItemExpand) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read chapter.itemExpand ? @drawable/ic_packup : @drawable/ic_packdown
                chapterItemExpandDrawable = ((chapterItemExpand) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_packup)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_packdown)));
        }
        // The text and the drawable are always updated together under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chapterTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, chapterItemExpandDrawable);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): null
        flag 2 (0x4L): chapter.itemExpand ? @drawable/ic_packup : @drawable/ic_packdown, false
        flag 3 (0x8L): chapter.itemExpand ? @drawable/ic_packup : @drawable/ic_packdown, true
    flag mapping end*/
}
