/*
 * Binds a MyOrderModel to an order list item. The constructor finds the views once through
 * mapBindings. setOrder and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, reads the order's id, price and three status
 * resource ids, builds the total-price text from a string resource, and applies all values to the
 * views, passing the status values to tvState through BindingAdapters. Every method here that
 * touches mDirtyFlags does so inside synchronized(this).
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

import app.common2.BindingAdapters;

public class ItemOrderBindingImpl extends ItemOrderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id take slots 4 to 6 of the bindings array, after the tag-located
        // slots 0 to 3.
        sViewsWithIds.put(R.id.rvOrderInfo, 4);
        sViewsWithIds.put(R.id.tvOrder1, 5);
        sViewsWithIds.put(R.id.tvOrder2, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOrderId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalPrice;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering indexes 0 to 6 read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are reset to null once mapBindings has used them, and setRootTag stores this
        // binding on the root view.
        this.llItem.setTag(null);
        this.tvOrderId = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvOrderId.setTag(null);
        this.tvTotalPrice = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvTotalPrice.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views are filled even while the order is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x2 alone is enough, because the 0x3 mask in
                // executeBindings treats it like a model change.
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
        // Only the order's variable id is accepted; any other id returns false.
        if (24 == variableId) {
            setOrder((com.prinelio.learning.model.MyOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.prinelio.learning.model.MyOrderModel Order) {
        // The order is stored before marking dirty, so the scheduled pass sees it; the same id is
        // then sent to property observers.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps a setOrder made during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalOrderPriceAndroidStringTotalPricePriceJavaLangObjectNullString0 = null;
        java.lang.String orderMerchantOrderId = null;
        int orderStatusBackgroundRes = 0;
        com.prinelio.learning.model.MyOrderModel order = this.mOrder;
        int orderStatusColorRes = 0;
        int orderStatusRes = 0;
        java.lang.String orderPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the strings stay null and all three status resource ids stay
                // 0, and these defaults are what the views receive.
                if (order != null) {
                    // read order.price
                    orderPrice = order.getPrice();
                    // read order.merchantOrderId
                    orderMerchantOrderId = order.getMerchantOrderId();
                    // read order.statusColorRes
                    orderStatusColorRes = order.getStatusColorRes();
                    // read order.statusBackgroundRes
                    orderStatusBackgroundRes = order.getStatusBackgroundRes();
                    // read order.statusRes
                    orderStatusRes = order.getStatusRes();
                }
            // read (@string/total_price, order.price)
            totalOrderPriceAndroidStringTotalPricePriceJavaLangObjectNullString0 = tvTotalPrice.getResources().getString(R.string.total_price, orderPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderMerchantOrderId);
            // The total text is R.string.total_price formatted with order.price through
            // Resources.getString with format arguments, read once per pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, totalOrderPriceAndroidStringTotalPricePriceJavaLangObjectNullString0);
            // Background, text and text color of tvState all come from the order's resource ids,
            // applied in that order through BindingAdapters.
            BindingAdapters.bindBackgroundRes(this.tvState, orderStatusBackgroundRes);
            BindingAdapters.bindTextRes(this.tvState, orderStatusRes);
            BindingAdapters.bindTextColorRes(this.tvState, orderStatusColorRes);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
