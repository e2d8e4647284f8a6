/*
 * Binds a NoteModel to the note detail layout by copying its author photo, title, author name,
 * recommend state and tags into the captured views. setNote and setVariable store the note, mark a
 * dirty bit and ask for a rebind. executeBindings later takes and clears the dirty bits under the
 * object's lock, reads the note once, and pushes each derived value to its view. The constructor
 * maps the views and ends with invalidateAll, so the first binding pass runs even if no note is
 * ever set.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.NoteModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

import app.common2.BindingAdapters;

public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding {

    /**
     * Stays null because this layout declares no included layouts for mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: stateLayout to slot 8, tvPublishTime to 9 and
     * tvContent to 10. These match the casts in the three-argument constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final ViewTopBarBinding mboundView7;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView tvTitle2;
    // variables
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 8);
        sViewsWithIds.put(R.id.tvPublishTime, 9);
        sViewsWithIds.put(R.id.tvContent, 10);
    }

    public ActivityNoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array gets 11 slots, indexes 0 to 10, which the other constructor reads by fixed
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityNoteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[2]
                , (StateLayout) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (ShapeTextView) bindings[6]
        );
        this.ivImage.setTag(null);
        Object obj = bindings[7];
        this.mboundView7 = obj != null ? ViewTopBarBinding.bind((View) obj) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle2 = (AppCompatTextView) bindings[1];
        this.tvTitle2.setTag(null);
        this.tvTitle.setTag(null);
        this.tvName.setTag(null);
        this.tvRecommended.setTag(null);
        this.tvTags.setTag(null);
        setRootTag(root);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first pass that fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit. That does no harm, because 0x2
            // alone already passes the 0x3 test in executeBindings.
            mDirtyFlags = 2L;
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
        // Only id 26 is accepted. Any other id leaves the binding untouched and returns false.
        if (26 == variableId) {
            setNote((NoteModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNote(@Nullable NoteModel Note) {
        // The field is written before the dirty bit is set, so the next pass sees this note.
        this.mNote = Note;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        // Copying and clearing the flags in one locked step means a setNote that arrives during
        // this pass sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String noteCreateUsername = null;
        boolean noteIsInPerson = false;
        String noteTags = null;
        int tvTitleAndroidVisibility = 0;
        // Read once into a local so the whole pass works on one note, even if setNote runs
        // meanwhile.
        NoteModel note = mNote;
        boolean noteRecommendJavaLangInteger1Tru = false;
        Integer noteRecommend = null;
        String noteTitle = null;
        String noteUserPhoto = null;
        int tvRecommendedAndroidViewViewDataBindingSafeUnboxNoteRecommend = 0;
        Drawable tvRecommendedViewAppCompatResourcesGetDrawableTvRecommen = null;
        int tvRecommendedAndroidColorColor666666TvRecommendedAndroid = 0;
        String tvRecommendedAndroidStringRecommendedTvRecommende = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null note every read is skipped. The strings stay null, isInPerson stays
                // false so tvTitle becomes GONE, and recommend stays null.
                if (note != null) {
                    // read note.tags
                    noteTags = note.getTags();
                    // read note.isInPerson()
                    noteIsInPerson = note.isInPerson();
                    // read note.createUsername
                    noteCreateUsername = note.getCreateUsername();
                    // read note.recommend
                    noteRecommend = note.isRecommend();
                    // read note.title
                    noteTitle = note.getTitle();
                    // read note.userPhoto
                    noteUserPhoto = note.getUserPhoto();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(noteIsInPerson) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read note.isInPerson() ? View.VISIBLE : View.GONE
                tvTitleAndroidVisibility = ((noteIsInPerson) ? (View.VISIBLE) : (View.GONE));
                // read note.recommend == 1
                noteRecommendJavaLangInteger1Tru = ((ViewDataBinding.safeUnbox(noteRecommend)) == (1));
            if((dirtyFlags & 0x3L) != 0) {
                if(noteRecommendJavaLangInteger1Tru) {
                        dirtyFlags |= 0x228L;
                }
                else {
                        dirtyFlags |= 0x114L;
                }
            }

                // read note.recommend == 1 ? @drawable/recommended : @drawable/recommend
                tvRecommendedAndroidViewViewDataBindingSafeUnboxNoteRecommend = ((noteRecommendJavaLangInteger1Tru) ? (R.drawable.recommended) : (R.drawable.recommend));
            // safeUnbox turns a null recommend into 0. Only a recommend of exactly 1 selects
            // recommended2, the recommended drawable and main_color. A value of 0, null or 2
            // selects the recommended string, the recommend drawable and color666666.
            if(noteRecommendJavaLangInteger1Tru) {

                    // read @string/recommended2
                    tvRecommendedAndroidStringRecommendedTvRecommende = tvRecommended.getResources().getString(R.string.recommended2);
            }
            else {

                    // read @string/recommended
                    tvRecommendedAndroidStringRecommendedTvRecommende = tvRecommended.getResources().getString(R.string.recommended);
            }

            // read AppCompatResources.getDrawable(tvRecommended.getContext(), note.recommend == 1 ? @drawable/recommended : @drawable/recommend)
            tvRecommendedViewAppCompatResourcesGetDrawableTvRecommen = AppCompatResources.getDrawable(tvRecommended.getContext(), tvRecommendedAndroidViewViewDataBindingSafeUnboxNoteRecommend);
            // read note.recommend == 1 ? @color/main_color : @color/color666666
            tvRecommendedAndroidColorColor666666TvRecommendedAndroid = ViewDataBinding.getColorFromResource(tvRecommended, ((noteRecommendJavaLangInteger1Tru) ? (R.color.main_color) : (R.color.color666666)));
        }
        // Views are written only when bit 0x1 or 0x2 was set. With no note, the text views receive
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindHeadImageByUrl(this.ivImage, noteUserPhoto);
            TextViewBindingAdapter.setText(this.tvTitle2, noteTitle);
            // tvTitle only has its visibility set here; the title text goes to tvTitle2.
            this.tvTitle.setVisibility(tvTitleAndroidVisibility);
            TextViewBindingAdapter.setText(this.tvName, noteCreateUsername);
            TextViewBindingAdapter.setDrawableEnd(this.tvRecommended, tvRecommendedViewAppCompatResourcesGetDrawableTvRecommen);
            TextViewBindingAdapter.setText(this.tvRecommended, tvRecommendedAndroidStringRecommendedTvRecommende);
            this.tvRecommended.setTextColor(tvRecommendedAndroidColorColor666666TvRecommendedAndroid);
            TextViewBindingAdapter.setText(this.tvTags, noteTags);
        }
    }
}
