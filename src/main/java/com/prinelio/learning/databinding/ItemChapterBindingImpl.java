/*
 * Concrete binding for item_chapter that shows a chapter's name in the layout's single
 * AppCompatTextView. setChapter and invalidateAll set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings later takes and clears those bits and, if either is set, reads the
 * name from the current mChapter and writes it into the view. No field of the model is observed,
 * so a changed name shows only after setChapter or invalidateAll.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChapterBindingImpl extends ItemChapterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public ItemChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array with one slot; with no includes and no id map, that slot
        // holds the text view the constructor below reads from index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it makes the 0x3 test in executeBindings pass even
                // before any chapter is set, so the first pass clears the text to null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the same id setChapter reports to notifyPropertyChanged, is
        // accepted; any other id returns false and leaves the binding unchanged. A value that is
        // not a ChapterModel throws ClassCastException.
        if (3 == variableId) {
            setChapter((com.prinelio.learning.model.ChapterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChapter(@Nullable com.prinelio.learning.model.ChapterModel Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            // OR sets the chapter bit without dropping a pending full refresh; for example, after
            // invalidateAll the flags become 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Copying and zeroing the flags in one locked step means bits set while the view
            // updates are not lost; they trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chapterChapterName = null;
        com.prinelio.learning.model.ChapterModel chapter = mChapter;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null chapter leaves the name null, which blanks the text view.
                if (chapter != null) {
                    // read chapter.chapterName
                    chapterChapterName = chapter.getChapterName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, chapterChapterName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): null
    flag mapping end*/
}
