/*
 * Binds the item_message layout through the data binding library instead of a plain view binding.
 * It exposes four child views together with a bindable MsgModel variable. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_message, and every bind overload ends
 * in ViewDataBinding.bind. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). setMsg is abstract, so the concrete binding class decides
 * how a model reaches the views.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.MsgModel;

public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Holds the model exposed to the layout; a Java object field starts as null, so getMsg returns
     * null until something assigns it.
     */
    @Bindable
    public MsgModel mMsg;

    /**
     * Maps the ll parameter to rlContainer and tv to tvContent; the binding component, root and
     * local field count go to the ViewDataBinding constructor.
     */
    public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivMore, RelativeLayout ll, AppCompatTextView tv,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.rlContainer = ll;
        this.tvContent = tv;
        this.tvTitle = tvTitle;
    }

    public abstract void setMsg(@Nullable MsgModel msg);

    @Nullable
    public MsgModel getMsg() {
        return mMsg;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads let a caller pass a specific component instead of the default
        // one.
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
    }

    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns a general binding for the layout ID, and the cast narrows
        // it to this type.
        return (ItemMessageBinding) ViewDataBinding.bind(component, view, R.layout.item_message);
    }
}
