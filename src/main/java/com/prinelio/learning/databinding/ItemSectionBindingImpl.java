/*
 * Binds a ChapterModel to a selectable row. Two chapter names and the file size go to three text
 * views, and the check state picks one of two drawables for ivCheck. setChapter sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, reads the
 * chapter once, and then updates the views. The constructor resolves a six-slot view array, gives
 * five views to the parent, keeps the HorizontalScrollView root, and ends with invalidateAll so
 * the first pass always runs.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.ChapterModel;

public class ItemSectionBindingImpl extends ItemSectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    public static final SparseIntArray sViewsWithIds=new SparseIntArray();
    static{
        // rlItem is found by id into slot 5. It carries no binding expression and is never updated
        // here.
        sViewsWithIds.put(R.id.rlItem,5);
    }

    @NonNull
    public final HorizontalScrollView scrollRoot;
    public long dirtyFlags = -1;



    public ItemSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // The six slots are laid out as follows: 0 is the scroll root, 1 is ivCheck, 2 is tvName,
        // 3 is tvFileName, 4 is tvSize and 5 is rlItem. The casts below rely on this order.
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
        );

        // Clears the markers mapBindings used, so the tags of these views are free for other use.
        ivCheck.setTag(null);
        scrollRoot = (HorizontalScrollView) bindings[0];
        scrollRoot.setTag(null);
        tvFileName.setTag(null);
        tvName.setTag(null);
        tvSize.setTag(null);

        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigning 0x2 rather than OR-ing it in drops a pending 0x1. This does no
                    // harm, because 0x2 alone already passes the 0x3 mask and causes a full pass.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setChapter that runs
            // during the view updates leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

            Drawable ivCheckViewDatabindingGetDrawableIvCheckGetContextChapterIsCheck20RDrawableIcMultiSelected20ViewDatabindingGetDrawableIvCheckGetContextRDrawableIcMulNor = null;
        java.lang.String chapterSectionChildName2 = null;
        boolean chapterIsCheck = false;
        java.lang.String chapterSectionName1 = null;
        java.lang.String chapterFileSize = null;
        // The chapter is read once, so all four values come from the same object.
        ChapterModel chapter = mChapter;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null chapter the three strings stay null and isCheck stays false. The
                // labels then receive null text and ivCheck shows ic_mul_nor.
                if (chapter != null) {
                    // read Chapter.fileSize
                    chapterFileSize = chapter.getFileSize();
                    // read Chapter.sectionName
                    chapterSectionName1 = chapter.getSectionName();
                    // read Chapter.isCheck
                    chapterIsCheck = chapter.isCheck();
                    // read Chapter.sectionChildName
                    chapterSectionChildName2 = chapter.getSectionChildName();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    // isCheck true loads ic_multi_radio_selected20 and false loads ic_mul_nor.
                    // Both load through AppCompatResources with ivCheck's context, so they resolve
                    // against that view's theme.
                    if(chapterIsCheck) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read Chapter.isCheck ? @drawable/ic_multi_radio_selected20 : @drawable/ic_mul_nor
                ivCheckViewDatabindingGetDrawableIvCheckGetContextChapterIsCheck20RDrawableIcMultiSelected20ViewDatabindingGetDrawableIvCheckGetContextRDrawableIcMulNor = ((chapterIsCheck) ? (AppCompatResources.getDrawable(ivCheck.getContext(), R.drawable.ic_multi_radio_selected20)) : (AppCompatResources.getDrawable(ivCheck.getContext(), R.drawable.ic_mul_nor)));
        }
        // Views change only when bit 0x1 or 0x2 was taken.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivCheck, ivCheckViewDatabindingGetDrawableIvCheckGetContextChapterIsCheck20RDrawableIcMultiSelected20ViewDatabindingGetDrawableIvCheckGetContextRDrawableIcMulNor);
            // sectionChildName goes to tvFileName and sectionName goes to tvName. Keep this
            // pairing if either view is renamed.
            TextViewBindingAdapter.setText(this.tvFileName, chapterSectionChildName2);
            TextViewBindingAdapter.setText(this.tvName, chapterSectionName1);
            TextViewBindingAdapter.setText(this.tvSize, chapterFileSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Returns true while any bit is set, including bits set after the last
                // executeBindings.
                return true;
            }
        }
        return false;
    }

        @Override
        public void setChapter(@Nullable  ChapterModel Chapter) {
            this.mChapter = Chapter;
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // 3 is the binding id of the chapter variable
            notifyPropertyChanged(3);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId
        , Object object
        , int fieldId) {
        // Nothing is observed (count 0), so no field change asks for a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 3 is accepted and cast to ChapterModel. Any other id returns false, which
            // tells the caller this layout has no such variable.
            if (3 == variableId) {
                setChapter((ChapterModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
