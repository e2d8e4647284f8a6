/*
 * Binds an OrderInfoModel to an order line item. The constructor finds the views once through
 * mapBindings. setOrderInfo and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads the course type, subject and price, formats
 * the price with a string resource, and writes the three texts. Every method here that touches
 * mDirtyFlags does so inside synchronized(this), so a change made while binding is kept for the
 * next pass.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

public class ItemOrderChildBindingImpl extends ItemOrderChildBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and the dotted line are reached only by id and take slots 4 and 5 of the
        // bindings array.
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

    public ItemOrderChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, indexes 0 to 5, with slots 0 to 3 filled from
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOrderChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are reset to null after mapBindings has used them, and setRootTag stores this
        // binding on the root.
        this.llItem.setTag(null);
        this.tvCourseType = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.tvCourseType.setTag(null);
        this.tvSubject = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvSubject.setTag(null);
        this.tvPrice = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the texts are set even before any OrderInfoModel arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which is enough to trigger a pass because executeBindings tests
                // both bits with 0x3.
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
        // Only the order-info variable id is accepted; other ids return false and change nothing.
        if (25 == variableId) {
            setOrderInfo((com.prinelio.learning.model.OrderInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderInfo(@Nullable com.prinelio.learning.model.OrderInfoModel OrderInfo) {
        // Stores the model first, then marks it dirty, notifies property observers with the same
        // id, and requests a rebind.
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so later changes set new bits and start a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderInfoCourseType = null;
        java.lang.String orderSubject = null;
        java.lang.String orderPrice = null;
        java.lang.String tvPriceAndroidStringPriceOrderInfoPriceJavaLangObjectNullString0 = null;
        com.prinelio.learning.model.OrderInfoModel orderInfo = this.mOrderInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null orderInfo all three strings stay null and are set on the views as
                // null.
                if (orderInfo != null) {
                    // read orderInfo.courseType
                    orderInfoCourseType = orderInfo.getCourseType();
                    // read orderInfo.price
                    orderPrice = orderInfo.getPrice();
                    // read orderInfo.subject
                    orderSubject = orderInfo.getSubject();
                }
            // read (@string/price, orderInfo.price)
            tvPriceAndroidStringPriceOrderInfoPriceJavaLangObjectNullString0 = tvPrice.getResources().getString(R.string.price, orderPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseType, orderInfoCourseType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, orderSubject);
            // tvPrice shows R.string.price formatted with orderInfo.price through
            // Resources.getString, built once per pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringPriceOrderInfoPriceJavaLangObjectNullString0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderInfo
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
