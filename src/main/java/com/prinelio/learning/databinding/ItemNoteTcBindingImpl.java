/*
 * Fills an item_note_tc row from a NoteModel: the avatar from the user photo URL, the username,
 * tags and title texts, and whether the recommend, in-person and tags views are shown. setNote or
 * invalidateAll set a dirty bit and request a rebind. executeBindings then reads each note
 * property once and derives every visibility before writing all views in one block. Within a pass,
 * extra bits in the local dirtyFlags copy record which branch each condition took, and bit 0x4
 * gates reading the tag list size.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.NoteModel;

import app.common2.BindingAdapters;

public class ItemNoteTcBindingImpl extends ItemNoteTcBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvPublishTime has an id but no expression, so it is found by id and stored in slot 7
        // rather than through a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPublishTime, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRecommend;

    public ItemNoteTcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 card, 1 avatar, 2 username, 3 in-person text, 4 tags, 5 title, 6
        // recommend text, 7 publish time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public ItemNoteTcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are passed in that order because the parent constructor takes the
        // in-person view before the username view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.cardNote.setTag(null);
        this.avatar.setTag(null);
        // tvRecommend is kept only in this class because the parent declares no field for it.
        this.tvRecommend = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvRecommend.setTag(null);
        // tvPublishTime is left out of the tag clearing because it was located by id, not by tag.
        this.tvInPerson.setTag(null);
        this.tvUsername.setTag(null);
        this.tvTags.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every expression to be re-evaluated on the next pass, even when
                // no note has been set.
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
        // Id 26 is the only accepted variable; other ids return false and leave the note
        // unchanged.
        if (26 == variableId) {
            setNote((NoteModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNote(@Nullable NoteModel Note) {
        this.mNote = Note;
        synchronized(this) {
            // Bit 0x1 records that the note changed; together with 0x2 it forms the 0x3 mask that
            // every read in executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setNote
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer noteRecommend = null;
        com.prinelio.learning.model.teacher.NoteModel note = mNote;
        int recommendVisibility = 0;
        java.lang.String noteUserPhoto = null;
        java.lang.String noteCreateUsername = null;
        java.lang.String noteTags = null;
        int inPersonVisibility = 0;
        int noteRecommendInt = 0;
        boolean noteInPerson = false;
        boolean noteRecommendIsOne = false;
        int tagsVisibility = 0;
        java.util.List<java.lang.String> noteTagList = null;
        boolean noteTagListNull = false;
        boolean noteTagListSizeZero = false;
        boolean noteTagListEmpty = false;
        java.lang.String noteTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // When note is null every value keeps its default: texts null, the in-person flag
                // false and the recommend value null. All three optional views then end up hidden.
                if (note != null) {
                    // read note.tags
                    noteTags = note.getTags();
                    // read note.tagList
                    noteTagList = note.getTagList();
                    // read note.isInPerson()
                    noteInPerson = note.isInPerson();
                    // read note.createUsername
                    noteCreateUsername = note.getCreateUsername();
                    // read note.isRecommend()
                    noteRecommend = note.isRecommend();
                    // read note.userPhoto
                    noteUserPhoto = note.getUserPhoto();
                    // read note.title
                    noteTitle = note.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x40 and 0x80 only record which branch was taken; nothing later in this
                // method reads them.
                if(noteInPerson) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read note.tagList == null
                noteTagListNull = (noteTagList) == (null);
                // read note.isInPerson() ? View.VISIBLE : View.GONE
                inPersonVisibility = ((noteInPerson) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(note.isRecommend())
                noteRecommendInt = androidx.databinding.ViewDataBinding.safeUnbox(noteRecommend);
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x4 is set only when the list exists, and it is the bit that allows the size
                // check below.
                if(noteTagListNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(note.isRecommend()) == 1
                noteRecommendIsOne = (noteRecommendInt) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // Only an exact value of 1 shows the recommend view; 0, 2 or null all give
                // View.GONE.
                if(noteRecommendIsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(note.isRecommend()) == 1 ? View.VISIBLE : View.GONE
                recommendVisibility = ((noteRecommendIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the size is only read when the tag list is not null
        if ((dirtyFlags & 0x4L) != 0) {

                // read note.tagList.size() == 0
                noteTagListSizeZero = ((noteTagList != null) ? (noteTagList.size()) : (0)) == (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read note.tagList == null ? true : note.tagList.size() == 0
                noteTagListEmpty = ((noteTagListNull) ? (true) : (noteTagListSizeZero));
            if((dirtyFlags & 0x3L) != 0) {
                if(noteTagListEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read tag list empty ? View.GONE : View.VISIBLE
                tagsVisibility = ((noteTagListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The photo URL reaches the adapter from app.common2 unchanged, including null when
            // the note or its photo is missing.
            BindingAdapters.bindHeadImageByUrl(this.avatar, noteUserPhoto);
            this.tvRecommend.setVisibility(recommendVisibility);
            this.tvInPerson.setVisibility(inPersonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, noteCreateUsername);
            // The text and the visibility of the tags view come from two different properties: the
            // text from getTags, the visibility from getTagList.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTags, noteTags);
            this.tvTags.setVisibility(tagsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, noteTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
    flag mapping end*/
}
