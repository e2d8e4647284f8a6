/*
 * Declares the binding for the offline class header layout. It holds the two LinearLayouts passed
 * in by a subclass and two nullable Integer variables, count and type, whose setters the subclass
 * must supply. Static helpers either inflate the header_offline_class_tc layout or bind a view
 * already inflated from it. Each plain helper delegates to its component form with the default
 * binding component.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.prinelio.learning.R;

public abstract class HeaderOfflineClassTcBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout hybridLayout;
    @NonNull
    public final android.widget.LinearLayout justOfflineLayout;
    // variables
    @Bindable
    public Integer mCount;
    @Bindable
    public Integer mType;

    /**
     * A subclass passes the hybrid layout first and the just-offline layout second. The local
     * field count goes straight to ViewDataBinding.
     */
    public HeaderOfflineClassTcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llHybrid
        , android.widget.LinearLayout llJustOffline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hybridLayout = llHybrid;
        this.justOfflineLayout = llJustOffline;
    }

    /**
     * The subclass decides whether a new value marks the binding dirty and schedules a rebind.
     */
    public abstract void setCount(@Nullable Integer Count);
    @Nullable
    public Integer getCount() {
        return mCount;
    }
    public abstract void setType(@Nullable Integer Type);
    @Nullable
    public Integer getType() {
        return mType;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static HeaderOfflineClassTcBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderOfflineClassTcBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HeaderOfflineClassTcBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.header_offline_class_tc, null, false, bindingComponent);
    }

    /**
     * Uses the given parent for layout parameters and attaches only when attachToRoot is true.
     */
    @NonNull
    public static HeaderOfflineClassTcBinding inflateViewInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderOfflineClassTcBinding inflateViewIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HeaderOfflineClassTcBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.header_offline_class_tc, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an existing view tree inflated from header_offline_class_tc. The cast requires that
     * the binding made for that layout is of this type.
     */
    public static HeaderOfflineClassTcBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderOfflineClassTcBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (HeaderOfflineClassTcBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.header_offline_class_tc);
    }

}
