/*
 * Implements the ChapterV2 item binding. It shows the chapter title in one text view and, in an
 * image view, an up or down arrow drawable chosen by the chapter's itemExpand flag. setChapter and
 * invalidateAll only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits, then writes the values into the views.
 * Bit 0x1 marks a changed chapter and 0x2 a full invalidation; either bit rewrites both views.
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

public class ItemCatalogChapter2BindingImpl extends ItemCatalogChapter2Binding {

    /**
     * The layout has no included layouts, so there is nothing to map for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts tvOpenTime in slot 3 of the bindings array; the constructor's casts place the root
        // in slot 0 and the two views this class writes to in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOpenTime, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemCatalogChapter2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, mboundView1, mboundView2 and tvOpenTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCatalogChapter2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the view tags that mapBindings read to place these views in the array.
        this.llChapter.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Guarantees that the first pass writes both views even if no chapter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so the all-ones initial value is replaced by the
                // single full-invalidation bit.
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
        // Only variable id 3, the same id that setChapter passes to notifyPropertyChanged, is
        // accepted; the cast throws for a non-ChapterV2 value, and any other id returns false
        // without changing anything.
        if (3 == variableId) {
            setChapter((com.prinelio.learning.model.teacher.ChapterV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChapter(@Nullable com.prinelio.learning.model.teacher.ChapterV2 Chapter) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new chapter.
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setChapter that arrives during binding
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chapterTitle = null;
        com.prinelio.learning.model.teacher.ChapterV2 chapter = mChapter;
        boolean chapterItemExpand = false;
        Drawable chapterItemExpandDrawable = null;

        // Example: a new binding given a chapter has flags 0x2 | 0x1 = 0x3, so this branch runs.
        // With a null chapter, the title stays null and itemExpand stays false, which selects
        // ic_packdown.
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
        // Both views are written together, so a title change also reloads the arrow drawable.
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
