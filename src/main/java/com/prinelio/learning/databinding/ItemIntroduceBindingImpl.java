/*
 * Implements the course introduction binding: it maps the layout's views into a three-slot array,
 * keeps the root LinearLayout and a title text view, and writes the intro's title into that text
 * view. setIntro and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates the title when either bit
 * is set. Every read and write of mDirtyFlags is synchronized on this.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemIntroduceBindingImpl extends ItemIntroduceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.tvContent to array slot 2, which the constructor passes to the superclass as
        // content.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public ItemIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: slot 0 is the root layout, slot 1 the title
        // text, slot 2 the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Setting flag 0x2 here makes the first binding pass write the title even if setIntro is
        // never called. In that case the title is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2; this is enough, because
                // executeBindings tests both bits together.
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
        // 15 is the binding id of the intro variable
        if (15 == variableId) {
            setIntro((com.prinelio.learning.model.teacher.CourseIntro) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 15, so callers can tell the variable was not
            // handled by this binding.
            return variableSet;
    }

    @Override
    public void setIntro(@Nullable com.prinelio.learning.model.teacher.CourseIntro Intro) {
        this.mIntro = Intro;
        synchronized(this) {
            // Bit 0x1 records that the intro changed. The following notifyPropertyChanged(15)
            // informs listeners of the intro property before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setIntro during binding sets
            // the bits again and causes another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String introTitle = null;
        com.prinelio.learning.model.teacher.CourseIntro intro = mIntro;

        // 0x3 covers both flag bits. After only invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 =
        // 2, so the title is updated. A null intro leaves introTitle null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (intro != null) {
                    // read intro.title
                    introTitle = intro.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, introTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with zero local observable fields, so there
        // are none to react to.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): intro
        flag 1 (0x2L): null
    flag mapping end*/
}
