/*
 * Binds an OrderInfoModel to an order-detail row by writing the course type, the subject and a
 * price string built from a string resource into three text views. Setting the model through
 * setVariable or setOrderInfo sets bit 0 of mDirtyFlags and asks for a rebind, and invalidateAll
 * sets bit 1. executeBindings later takes and clears the flags under the lock. If either bit was
 * set, it reads the model once and pushes all three texts, so several changes before a frame
 * become one update.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;
import com.prinelio.learning.model.OrderInfoModel;

public class ItemOrderDetailBindingImpl extends ItemOrderDetailBinding  {

    /**
     * There are no included layouts, and sViewsWithIds gives the two views that have only an id
     * the slots 4 and 5 of the bindings array, after the root and three text views in slots 0 to
     * 3.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.dottedLine, 5);
    }
    // views
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvCourseType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubject;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;

    // bit 0: orderInfo changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, slots 0 to 5, which matches the indices cast in
        // the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false; slot 5 is the dotted line, slot 4 the image and slot 0 the root
        // LinearLayout.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.llItem.setTag(null);
        this.tvCourseType = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.tvCourseType.setTag(null);
        this.tvSubject = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvSubject.setTag(null);
        this.tvPrice = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Construction schedules the first full bind, so the views are written even if no model is
        // ever set; with a null model the course type and subject get null text and the price is
        // formatted with a null argument.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops bit 0, which does no harm because bit 1
                // already makes executeBindings rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id of orderInfo
        if (25 == variableId) {
            setOrderInfo((com.prinelio.learning.model.OrderInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderInfo(@Nullable OrderInfoModel OrderInfo) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that orderInfo, id 25, changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a setOrderInfo that arrives
        // during the bind sets a fresh flag and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderInfoCourseType = null;
        java.lang.String orderInfoPrice = null;
        java.lang.String orderInfoSubject = null;
        java.lang.String tvPriceGetResourcesGetStringTvPricePrice = null;
        com.prinelio.learning.model.OrderInfoModel orderInfo = this.mOrderInfo;

        // The mask 0x3 tests both bits; for example, after only setOrderInfo the flags are 0x1,
        // 0x1 & 0x3 = 1, so the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three local strings null.
                if (orderInfo != null) {
                    // read orderInfo.courseType
                    orderInfoCourseType = orderInfo.getCourseType();
                    // read orderInfo.price
                    orderInfoPrice = orderInfo.getPrice();
                    // read orderInfo.subject
                    orderInfoSubject = orderInfo.getSubject();
                }


                // read @{tvPrice.resources.getString(@string/price, orderInfo.price)}
                tvPriceGetResourcesGetStringTvPricePrice = tvPrice.getResources().getString(R.string.price, orderInfoPrice);
        }
        // This uses the same mask as above, so views are touched only when the strings were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseType, orderInfoCourseType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, orderInfoSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceGetResourcesGetStringTvPricePrice);
        }
    }
}
