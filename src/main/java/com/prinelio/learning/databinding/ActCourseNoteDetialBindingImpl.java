/*
 * Concrete binding for the course note detail layout that keeps the header views in step with a
 * NoteModel and forwards work to the included mark layout. Setting the note, or calling
 * invalidateAll, raises bits in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, reads the note's fields once and writes the avatar, name, date, title
 * and tag views. Changes reported by the included mark layout only set their own bit, so they
 * re-run the nested binding without touching the note views. Every access to mDirtyFlags is
 * guarded by synchronizing on this binding.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prinelio.learning.R;

import app.common2.BindingAdapters;

public class ActCourseNoteDetialBindingImpl extends ActCourseNoteDetialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots in total; slot 1, the container, holds one include named
        // mark_layout whose binding goes in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"mark_layout"},
            new int[] {8},
            new int[] {com.prinelio.learning.R.layout.mark_layout});
        // Views that have ids but no expressions land in slots 9 to 14, which the constructor
        // below casts to the matching fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinelio.learning.R.id.refresh, 9);
        sViewsWithIds.put(com.prinelio.learning.R.id.tvLabel, 10);
        sViewsWithIds.put(com.prinelio.learning.R.id.webView, 11);
        sViewsWithIds.put(com.prinelio.learning.R.id.llBtn, 12);
        sViewsWithIds.put(com.prinelio.learning.R.id.btnDelete, 13);
        sViewsWithIds.put(com.prinelio.learning.R.id.btnEdit, 14);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @Nullable
    public final com.prinelio.learning.databinding.CommonTitleLayoutBinding mboundView7;

    public ActCourseNoteDetialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-element array indexed by the slot
        // numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActCourseNoteDetialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, covering the single observed member, the
        // included mark layout.
        super(bindingComponent, root, 1
            , (com.hjq.shape.view.ShapeButton) bindings[13]
            , (com.hjq.shape.view.ShapeButton) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.prinelio.learning.databinding.MarkLayoutBinding) bindings[8]
            , (com.drake.statelayout.StateLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.webkit.WebView) bindings[11]
            );
        // Clearing the tags removes the layout-time binding tags from views that have expressions,
        // so a later bind does not mistake them for unmapped views.
        this.ivHead.setTag(null);
        setContainedBinding(this.markLayout);
        // Slot 7 can be null, so the title layout binding is created only when that view was
        // found.
        this.mboundView7 = (bindings[7]) != null ? com.prinelio.learning.databinding.CommonTitleLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvNoteTitle.setTag(null);
        this.tvTag.setTag(null);
        // Tags the root with this binding so DataBindingUtil can look it up again from the view.
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass binds every view, with the note
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone is enough because it falls inside the 0x6
                // mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        markLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either pending local bits or pending work in the included layout counts as unbound
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id this binding reads as the note; any other id is left unset and
        // reported with false.
        if (20 == variableId) {
            setNote((com.prinelio.learning.model.teaching.NoteModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNote(@Nullable com.prinelio.learning.model.teaching.NoteModel Model) {
        this.mNote = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 20, so observers of the note property are told before the rebind runs.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        markLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included mark layout, matching the single local field passed to the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeMarkLayout((com.prinelio.learning.databinding.MarkLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMarkLayout(com.prinelio.learning.databinding.MarkLayoutBinding Mark, int fieldId) {
        // Field id 0 stands for a change to the whole included binding; only that case marks this
        // binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setNote that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noteLoginId = null;
        com.prinelio.learning.model.teaching.NoteModel note = mNote;
        java.lang.String noteCreateDate = null;
        boolean androidUtilTextUtilsIs = false;
        java.lang.String noteCreateUsername = null;
        int noteTagVisibility = 0;
        java.lang.String publishTimeAndroidxDatabindingViewDataBi = null;
        java.lang.String noteTitle = null;
        java.lang.String noteTagStr = null;

        // 0x6 covers both the note bit 0x2 and the invalidate bit 0x4. For example, after setNote
        // the flags are 0x2, and 0x2 & 0x6 is nonzero, so the note fields are read; a mark layout
        // change alone gives 0x1, and 0x1 & 0x6 is 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (note != null) {
                    // read note.createDate
                    noteCreateDate = note.getCreateDate();
                    // read note.createUsername
                    noteCreateUsername = note.getCreateUsername();
                    // read note.title
                    noteTitle = note.getTitle();
                    // read note.tagStr
                    noteTagStr = note.getTagStr();
                    // read note.loginId
                    noteLoginId = note.getLoginId();
                }
            // When the note is null every local string stays null, and the publish_time format
            // still runs with a null date argument.
            publishTimeAndroidxDatabindingViewDataBi = tvDate.getResources().getString(R.string.publish_time, noteCreateDate);
            // TextUtils.isEmpty treats null and "" alike, so a missing tag hides the tag view too.
            androidUtilTextUtilsIs = android.text.TextUtils.isEmpty(noteTagStr);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidUtilTextUtilsIs) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the tag is hidden when it is empty
                noteTagVisibility = ((!(androidUtilTextUtilsIs))) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Guarded by the same mask as the reads above, so views are written only when the note
            // or a full invalidation changed.
            BindingAdapters.bindHeadImage(this.ivHead, noteLoginId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, publishTimeAndroidxDatabindingViewDataBi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, noteCreateUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoteTitle, noteTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, noteTagStr);
            this.tvTag.setVisibility(noteTagVisibility);
        }
        // Runs on every pass, so the included layout rebinds even when only its own 0x1 bit was
        // set.
        executeBindingsOn(markLayout);
    }
    // dirty flags: 0x1 markLayout, 0x2 note, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
