/*
 * Binds an OfflineClassModel to an offline-class list item. The constructor locates the views once
 * through mapBindings. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads the model's name, title, index, start
 * and close dates and arrive flag, formats both dates through DateUtils, and writes the results to
 * the text views and to the visibility of notBeginImage. Every method here that touches
 * mDirtyFlags does so inside synchronized(this), so a change made during a binding pass is kept
 * for the next pass.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

import app.common2.DateUtils;

public class ItemOfflineClassBindingImpl extends ItemOfflineClassBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; here the views reached only by id take
        // slots 7 to 11, after the seven tag-located slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvTeacher, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tvClassTime, 10);
        sViewsWithIds.put(R.id.tvClassOver, 11);
    }
    // views
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvIndex;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvCloseTime;

    public ItemOfflineClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one slot for each index 0 to 11 that the
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemOfflineClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observed local fields, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to fill the array,
        // and setRootTag then stores this binding on the root view.
        this.notBeginImage.setTag(null);
        this.itemCard.setTag(null);
        this.tvIndex = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.tvIndex.setTag(null);
        this.tvStartTime = (android.widget.TextView) bindings[4];
        this.tvStartTime.setTag(null);
        this.tvCloseTime = (android.widget.TextView) bindings[5];
        this.tvCloseTime.setTag(null);
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first full pass even if setModel is never called; with a null model every text
        // is set from null and notBeginImage becomes VISIBLE, because modelIsArrive keeps its
        // default of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because executeBindings treats 0x1 and
                // 0x2 the same through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, from a model change or a full invalidation, still waits for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model's variable id is accepted; any other id returns false so the caller can
        // tell the variable does not belong to this layout.
        if (20 == variableId) {
            setModel((com.prinelio.learning.model.mixteaching.OfflineClassModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.prinelio.learning.model.mixteaching.OfflineClassModel Model) {
        // The field is stored before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding learn that the
        // model changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setModel that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUserName = null;
        int modelIsArriveAndroidjavaLangObjectNull0None = 0;
        java.lang.String modelOfflineCourseTitle = null;
        com.prinelio.learning.model.mixteaching.OfflineClassModel model = this.model;
        int modelIsArrive = 0;
        java.lang.String modelIndexStr = null;
        java.util.Date ModelCourseStartTime = null;
        java.lang.String tvStartTimeJavaLangObjectNullString0 = null;
        java.util.Date modelCourseClosedTime = null;
        java.lang.String tvCloseTimeJavaLangObjectNullString0 = null;

        // 0x3 covers both the model bit and the full-invalidation bit; either one makes every
        // value be read and pushed again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all locals keep their defaults: null strings, null dates and
                // an arrive value of 0.
                if (model != null) {
                    // read model.userName
                    modelUserName = model.getUserName();
                    // read model.offlineCourseTitle
                    modelOfflineCourseTitle = model.getOfflineCourseTitle();
                    // read model.indexStr
                    modelIndexStr = model.getIndexStr();
                    // read model.courseStartTime
                    ModelCourseStartTime = model.getCourseStartTime();
                    // read model.isArrive
                    modelIsArrive = model.isArrive();
                    // read model.courseClosedTime
                    modelCourseClosedTime = model.getCourseClosedTime();
                }


                // read model.isArrive == 0
                modelIsArriveAndroidjavaLangObjectNull0None = (modelIsArrive == 0) ? View.VISIBLE : View.GONE;
                if (modelIsArrive == 0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            // read DateUtils.INSTANCE.formatTime(model.courseStartTime)
            tvStartTimeJavaLangObjectNullString0 = DateUtils.INSTANCE.formatTime(ModelCourseStartTime);
            // read DateUtils.INSTANCE.formatTime(model.courseClosedTime)
            tvCloseTimeJavaLangObjectNullString0 = DateUtils.INSTANCE.formatTime(modelCourseClosedTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is VISIBLE only when isArrive() returns 0; for example 1 gives GONE, which
            // also removes the image from the layout.
            this.notBeginImage.setVisibility(modelIsArriveAndroidjavaLangObjectNull0None);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes with the same model do not reset unchanged texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, modelIndexStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, tvStartTimeJavaLangObjectNullString0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCloseTime, tvCloseTimeJavaLangObjectNullString0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelOfflineCourseTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): model.isArrive != 0
        flag 3 (0x8L): model.isArrive == 0
    flag mapping end*/
}
