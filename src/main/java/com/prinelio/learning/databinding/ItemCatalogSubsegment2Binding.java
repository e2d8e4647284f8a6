/*
 * Declares the typed handle for the item_catalog_subsegment2 layout: its ShapeLinearLayout root, a
 * title text view and a bindable ItemV2, with the concrete subclass supplying setItem. The inflate
 * overloads fill in the default binding component and pass this layout id to
 * ViewDataBinding.inflateInternal. The bind methods do the same through the library bind call for
 * an already inflated view, and all of them cast the result to this type.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

/**
 * Binding for the item_catalog_subsegment2 layout.
 */
public abstract class ItemCatalogSubsegment2Binding extends androidx.databinding.ViewDataBinding {
    /**
     * The layout's tvTitle view; the concrete subclass writes the item's title into it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Readable through getItem, but assign it only through setItem; a direct write sets no dirty
     * bit and schedules no rebind.
     */
    @androidx.databinding.Bindable
    public com.prinelio.learning.model.teacher.ItemV2 item;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout itemLayout;

    /**
     * Arguments come in the order root layout then title view, matching slots 0 and 1 of the
     * bindings array built by the subclass.
     */
    public ItemCatalogSubsegment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.layout.ShapeLinearLayout llItem
        , androidx.appcompat.widget.AppCompatTextView tvTitle) {
            super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = llItem;
        this.titleView = tvTitle;
    }

    public abstract void setItem(@Nullable com.prinelio.learning.model.teacher.ItemV2 Item);

    @Nullable
    public com.prinelio.learning.model.teacher.ItemV2 getItem() {
        return item;
    }

    @NonNull
    public static ItemCatalogSubsegment2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogSubsegment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCatalogSubsegment2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCatalogSubsegment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_catalog_subsegment2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemCatalogSubsegment2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCatalogSubsegment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_catalog_subsegment2, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated item_catalog_subsegment2 layout.
     */
    public static ItemCatalogSubsegment2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCatalogSubsegment2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemCatalogSubsegment2Binding)bind(bindingComponent, view, com.prinelio.learning.R.layout.item_catalog_subsegment2);
    }
}
