/*
 * Gives access to the total text view of the item_live_plan_header layout, which has no binding
 * variables. The inflate and bind overloads differ only in parent, attachment and component. Each
 * one ends in inflateInternal or bind with the layout id item_live_plan_header, using
 * DataBindingUtil's default component when none is passed.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

public abstract class ItemLivePlanHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView totalView;

    public ItemLivePlanHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalView = tvTotal;
    }

    @NonNull
    public static ItemLivePlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends up in the overload that takes a component, which inflates with no parent and does
        // not attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLivePlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLivePlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast.
        return ViewDataBinding.<ItemLivePlanHeaderBinding>inflateInternal(inflater, R.layout.item_live_plan_header, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ItemLivePlanHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLivePlanHeaderBinding>inflateInternal(inflater, R.layout.item_live_plan_header, null, false, component);
    }

    public static ItemLivePlanHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLivePlanHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the library bind with this layout's id, using the given component.
        return (ItemLivePlanHeaderBinding) bind(component, view, R.layout.item_live_plan_header);
    }
}
