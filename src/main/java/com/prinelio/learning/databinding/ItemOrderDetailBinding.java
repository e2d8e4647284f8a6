/*
 * Declares the binding for the item_order_detail layout: the typed dotted line, image and root
 * LinearLayout, and a bindable OrderInfoModel held in mOrderInfo. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_order_detail, and both bind overloads end in
 * ViewDataBinding.bind. Where no component is given, DataBindingUtil's default component is used.
 * setOrderInfo is abstract, so a subclass decides how the model reaches the views.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.OrderInfoModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeView;

public abstract class ItemOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final ShapeView dottedLine;
    @NonNull
    public final ShapeableImageView iv;
    @NonNull
    public final LinearLayout llItem;
    /**
     * Holds the model passed to setOrderInfo; getOrderInfo returns it unchanged, or null before
     * any call.
     */
    @Bindable
    public OrderInfoModel mOrderInfo;

    public ItemOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeView dottedLine, ShapeableImageView iv, LinearLayout llItem) {
        // The local field count is handed to ViewDataBinding, which sizes its tracking of
        // observable fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.dottedLine = dottedLine;
        this.iv = iv;
        this.llItem = llItem;
    }

    public abstract void setOrderInfo(@Nullable OrderInfoModel orderInfo);

    @Nullable
    public OrderInfoModel getOrderInfo() {
        return mOrderInfo;
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent, so the new view is not attached and
        // gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_order_detail and creates its binding together; attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, null, false, component);
    }

    public static ItemOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class created for the view, and the result is cast to
        // this type.
        return (ItemOrderDetailBinding)bind(component, view, R.layout.item_order_detail);
    }
}
