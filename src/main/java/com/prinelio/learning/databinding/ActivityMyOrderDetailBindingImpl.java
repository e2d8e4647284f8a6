/*
 * Binds an order-detail screen's views to a MyOrderModel. Setting the model or calling
 * invalidateAll records dirty bits and requests a rebind; executeBindings later reads the model,
 * works out formatted strings, backgrounds and visibilities, and writes them into the views. The
 * constructor gets a slot array built with sViewsWithIds, passes most views to the parent class
 * and keeps the rest as its own fields. mDirtyFlags is read and cleared only under the instance
 * lock.
 */
package com.prinelio.learning.databinding;

import android.content.res.Resources;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.MyOrderModel;
import com.hjq.shape.view.ShapeTextView;

import app.common2.BindingAdapters;

public class ActivityMyOrderDetailBindingImpl extends ActivityMyOrderDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; these slots, 16 to 28, must match
        // the indices the constructor reads when it passes views to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 16);
        sViewsWithIds.put(R.id.llTobePaid, 17);
        sViewsWithIds.put(R.id.tvCountdown, 18);
        sViewsWithIds.put(R.id.llOtherPaid, 19);
        sViewsWithIds.put(R.id.tvOrderInfo, 20);
        sViewsWithIds.put(R.id.rvGoodsInfo, 21);
        sViewsWithIds.put(R.id.tv, 22);
        sViewsWithIds.put(R.id.tv1, 23);
        sViewsWithIds.put(R.id.tv2, 24);
        sViewsWithIds.put(R.id.llBottomTobePaid, 25);
        sViewsWithIds.put(R.id.tvPay, 26);
        sViewsWithIds.put(R.id.llBottomOtherPaid, 27);
        sViewsWithIds.put(R.id.tvApply, 28);
    }

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the starting value of -1 sets
     * every bit, so pending work is reported before the first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Stays null unless slot 15 of the bindings array holds a view.
     */
    @Nullable
    public final CommonTitleLayoutBinding titleLayout;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView createTimeText;
    @NonNull
    public final AppCompatTextView successTimeText;
    @NonNull
    public final AppCompatTextView orderStatusText;
    @NonNull
    public final ShapeTextView refundStatusView;
    @NonNull
    public final AppCompatTextView orderIdText;
    @NonNull
    public final AppCompatTextView statusText2;
    @NonNull
    public final AppCompatTextView appNameText;

    public ActivityMyOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root's views into a 29-slot array (indices 0 to 28) using sViewsWithIds,
        // then hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityMyOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order, so each slot index must line up with the
        // parameter it fills; the local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.drake.statelayout.StateLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.titleLayout = (bindings[15] != null) ? CommonTitleLayoutBinding.bind((View) bindings[15]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view this class binds has its tag cleared once it is captured; the root is tagged
        // separately through setRootTag below.
        this.rootLayout.setTag(null);
        this.statusText = (AppCompatTextView) bindings[1];
        this.statusText.setTag(null);
        this.createTimeText = (AppCompatTextView) bindings[10];
        this.createTimeText.setTag(null);
        this.successTimeText = (AppCompatTextView) bindings[12];
        this.successTimeText.setTag(null);
        this.orderStatusText = (AppCompatTextView) bindings[2];
        this.orderStatusText.setTag(null);
        this.refundStatusView = (ShapeTextView) bindings[4];
        this.refundStatusView.setTag(null);
        this.orderIdText = (AppCompatTextView) bindings[5];
        this.orderIdText.setTag(null);
        this.statusText2 = (AppCompatTextView) bindings[6];
        this.statusText2.setTag(null);
        this.appNameText = (AppCompatTextView) bindings[8];
        this.appNameText.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier bits are replaced; 0x2 alone still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id changes nothing and returns false.
        if (24 == variableId) {
            setMyOrderModel((MyOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyOrderModel(@Nullable MyOrderModel MyOrder) {
        // The field is written before the lock is taken; then bit 0x1 is set, the change is
        // announced under id 24 and a rebind is requested.
        this.mMyOrderModel = MyOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding observes none.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change made during this
        // pass leaves new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyOrderModel myOrderModel = mMyOrderModel;
        String myOrderModelPrice = null;
        String myOrderModelSuccessTime = null;
        String myOrderModelCreateTime = null;
        String myOrderModelMerchantOrderId = null;
        String myOrderModelAppName = null;
        // With a null model these defaults stand: strings stay null and ints stay 0. Quantity is
        // then formatted as 0, and the success-time and app-name rows are hidden.
        int myOrderModelShowRefundStatus = 0;
        int myOrderModelQuantity = 0;
        int myOrderModelOrderStatusRes = 0;
        int myOrderModelStatusColorRes = 0;
        int myOrderModelStatusBackgroundRes = 0;
        int myOrderModelStatusRes = 0;
        String allQuantityText = null;
        String priceLabelText = null;
        Drawable orderInfoBackground = null;
        Drawable createTimeBackground = null;
        int successTimeVisibility = 0;
        int appNameVisibility = 0;

        // Either dirty bit, 0x1 for the model or 0x2 for invalidation, leads to the same full
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {
                if (myOrderModel != null) {
                    myOrderModelShowRefundStatus = myOrderModel.showRefundStatus();
                    myOrderModelQuantity = myOrderModel.getQuantity();
                    myOrderModelCreateTime = myOrderModel.getCreateTime();
                    myOrderModelOrderStatusRes = myOrderModel.getOrderStatusRes();
                    myOrderModelPrice = myOrderModel.getPrice();
                    myOrderModelSuccessTime = myOrderModel.getSuccessTime();
                    myOrderModelMerchantOrderId = myOrderModel.getMerchantOrderId();
                    myOrderModelStatusColorRes = myOrderModel.getStatusColorRes();
                    myOrderModelStatusBackgroundRes = myOrderModel.getStatusBackgroundRes();
                    myOrderModelAppName = myOrderModel.getAppName();
                    myOrderModelStatusRes = myOrderModel.getStatusRes();
                }

            // Quantity and price are formatted into label strings through string resources taken
            // from the target views; for example, a quantity of 3 is passed to all_quantity as
            // Integer 3.
            Resources quantityResources = quantityText.getResources();
            allQuantityText = quantityResources.getString(R.string.all_quantity, Integer.valueOf(myOrderModelQuantity));
            priceLabelText = priceText.getResources().getString(R.string.price, myOrderModelPrice);

            // These two null checks decide every drawable and visibility chosen below.
            boolean myOrderModelSuccessTimeEqualsNull = (myOrderModelSuccessTime) == (null);
            boolean myOrderModelAppNameEqualsNull = (myOrderModelAppName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(myOrderModelSuccessTimeEqualsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(myOrderModelAppNameEqualsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // orders without a success time use the alternative backgrounds and hide the success time rows
            orderInfoBackground = AppCompatResources.getDrawable(textView4.getContext(), ((myOrderModelSuccessTimeEqualsNull)?(R.drawable.order_info_layer2):(R.drawable.order_info_layer)));
            // The same success-time null check picks which of two layered backgrounds the
            // create-time row gets.
            createTimeBackground = AppCompatResources.getDrawable(createTimeText.getContext(), ((myOrderModelSuccessTimeEqualsNull)?(R.drawable.top_bottom_1a000000_solid_white_layer):(R.drawable.top_1a000000_solid_white_layer)));
            // Example: a null successTime and an appName of "Demo" give successTimeVisibility GONE
            // and appNameVisibility VISIBLE, so successTimeText and textView5 disappear while
            // appNameText and textView3 show.
            successTimeVisibility = ((myOrderModelSuccessTimeEqualsNull) ? (View.GONE) : (View.VISIBLE));
            appNameVisibility = ((myOrderModelAppNameEqualsNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every derived value is written in one pass; statusText, statusText2 and stateText
            // all take the same status text resource.
            BindingAdapters.bindTextRes(statusText, myOrderModelStatusRes);
            ViewBindingAdapter.setBackground(this.createTimeText, createTimeBackground);
            TextViewBindingAdapter.setText(this.createTimeText, myOrderModelCreateTime);
            TextViewBindingAdapter.setText(this.successTimeText, myOrderModelSuccessTime);
            this.successTimeText.setVisibility(successTimeVisibility);
            BindingAdapters.bindTextRes(orderStatusText, myOrderModelOrderStatusRes);
            // showRefundStatus() goes straight to setVisibility, so it must return a View
            // visibility constant such as VISIBLE or GONE.
            this.refundStatusView.setVisibility(myOrderModelShowRefundStatus);
            TextViewBindingAdapter.setText(orderIdText, myOrderModelMerchantOrderId);
            BindingAdapters.bindTextRes(statusText2, myOrderModelStatusRes);
            TextViewBindingAdapter.setText(appNameText, myOrderModelAppName);
            this.appNameText.setVisibility(appNameVisibility);
            // textView3 follows the app-name visibility and textView5 follows the success-time
            // visibility, so each label shows only with its value.
            this.textView3.setVisibility(appNameVisibility);
            ViewBindingAdapter.setBackground(this.textView4, orderInfoBackground);
            this.textView5.setVisibility(successTimeVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceLabelText);
            TextViewBindingAdapter.setText(quantityText, allQuantityText);
            // stateText takes its background, text and text color from three separate resource ids
            // on the model.
            BindingAdapters.bindBackgroundRes(stateText, myOrderModelStatusBackgroundRes);
            BindingAdapters.bindTextRes(stateText, myOrderModelStatusRes);
            BindingAdapters.bindTextColorRes(stateText, myOrderModelStatusColorRes);
        }
    }
}
