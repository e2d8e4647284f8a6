/*
 * Fills an item_course_note card from a NoteModel: username, title, tag and a publish-time line.
 * setNoteModel stores the model, marks a dirty bit and requests a rebind. invalidateAll does the
 * same with a different bit. executeBindings later takes and clears those bits under a lock and
 * writes all the views in one pass. Views mapped by index in the constructor feed both the
 * inherited fields and three private fields for the card root, time and title.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public class ItemCourseNoteBindingImpl extends ItemCourseNoteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 5 to 7 of the binding array. Those views are found by id, while
     * slots 0 to 4 come from the tagged views mapBindings walks.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlUserInfo, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.tvLabel, 7);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemCourseNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array, one slot per bound or id-bearing view, which the
        // next constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemCourseNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag left on each mapped view once it has been read, so the tags do not linger
        // on the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty, so the first pass writes every view even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier setter bit is dropped. Because the 0x3
                // mask used in executeBindings covers both bits, the next pass still rewrites
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll call and the next executeBindings, which
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is routed to setNoteModel. Any other id returns false so the caller
        // knows the layout has no such variable.
        if (20 == variableId) {
            setNoteModel((com.prinelio.learning.model.teaching.NoteModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoteModel(@Nullable com.prinelio.learning.model.teaching.NoteModel NoteModel) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mNoteModel = NoteModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the same id that setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noteModelTitle = null;
        int tagTextVisibilityVar = 0;
        java.lang.String tagTextVar = null;
        com.prinelio.learning.model.teaching.NoteModel noteModel = mNoteModel;
        java.lang.String noteModelCreateDate = null;
        java.lang.String noteModelCreateDateAndPublishTimeJavaLangStringMboundView2AndroidStringPublishTime = null;
        java.lang.String noteModelCreateUsername = null;
        boolean tagTextEmpty = false;

        // Bit 0x1 comes from setNoteModel and 0x2 from invalidateAll; either one means every view
        // below is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four strings null. The tag is then treated as empty and
                // hidden, and the name and title are cleared.
                if (noteModel != null) {
                    // read noteModel.title
                    noteModelTitle = noteModel.getTitle();
                    // read noteModel.tagStr
                    tagTextVar = noteModel.getTagStr();
                    // read noteModel.createDate
                    noteModelCreateDate = noteModel.getCreateDate();
                    // read noteModel.createUsername
                    noteModelCreateUsername = noteModel.getCreateUsername();
                }


                // read TextUtils.isEmpty(noteModel.tagStr)
                tagTextEmpty = android.text.TextUtils.isEmpty(tagTextVar);
                if((dirtyFlags & 0x3L) != 0) {
                    if(tagTextEmpty) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read mboundView2.getResources().getString(R.string.publish_time, noteModel.createDate)
                noteModelCreateDateAndPublishTimeJavaLangStringMboundView2AndroidStringPublishTime = mboundView2.getResources().getString(R.string.publish_time, noteModelCreateDate);
            // read TextUtils.isEmpty(noteModel.tagStr) ? View.GONE : View.VISIBLE
            tagTextVisibilityVar = ((tagTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only after every value has been computed, in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The publish-time text is always formatted, even when createDate is null, so the
            // string resource's own text still shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noteModelCreateDateAndPublishTimeJavaLangStringMboundView2AndroidStringPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, noteModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, noteModelCreateUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagTextVar);
            // Visibility follows TextUtils.isEmpty on tagStr: null or "" gives GONE, while a value
            // such as "Java" gives VISIBLE with that text.
            this.tagText.setVisibility(tagTextVisibilityVar);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
