/*
 * Declares the binding for the item_order layout: its typed view fields, the bindable MyOrderModel
 * held in mOrder, and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_order, and both bind overloads end in
 * ViewDataBinding.bind. Where no component is given, DataBindingUtil's default component is used.
 * setOrder is abstract, so a concrete subclass decides how the model is stored and how the views
 * are refreshed.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.MyOrderModel;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout llItem;
    @NonNull
    public final RecyclerView rvOrderInfo;
    @NonNull
    public final AppCompatTextView tvOrder1;
    @NonNull
    public final AppCompatTextView tvOrder2;
    @NonNull
    public final AppCompatTextView tvState;
    /**
     * Written by setOrder in the concrete binding; it stays null until an order is set.
     */
    @Bindable
    public MyOrderModel mOrder;

    public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeLinearLayout llItem, RecyclerView rvOrderInfo, AppCompatTextView tvOrder1,
        AppCompatTextView tvOrder2, AppCompatTextView tvState) {
        // _localFieldCount is passed through as the number of observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
        this.rvOrderInfo = rvOrderInfo;
        this.tvOrder1 = tvOrder1;
        this.tvOrder2 = tvOrder2;
        this.tvState = tvState;
    }

    public abstract void setOrder(@Nullable MyOrderModel order);

    @Nullable
    public MyOrderModel getOrder() {
        return mOrder;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null root and attachToRoot
        // false, so the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_order and creates its binding in one step; attachToRoot decides whether
        // the new view is added to root.
        return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
    }

    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from item_order, whose layout id is passed so the
        // matching binding class is created.
        return (ItemOrderBinding)bind(component, view, R.layout.item_order);
    }
}
