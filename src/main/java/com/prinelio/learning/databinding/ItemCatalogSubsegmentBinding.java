/*
 * Declares the typed handle for the item_catalog_subsegment layout: its LinearLayout root, a title
 * text view and a bindable Item, with the concrete subclass supplying setItem. The inflate
 * overloads fill in the default binding component where none is given and pass this layout id to
 * ViewDataBinding.inflateInternal. The bind methods attach to an already inflated view through the
 * library bind call, and each method casts the result to this type.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

/**
 * Binding for the item_catalog_subsegment layout.
 */
public abstract class ItemCatalogSubsegmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The layout's root view, received as llItem.
     */
    @NonNull
    public final LinearLayout itemLayout;
    /**
     * The layout's tvTitle view; the subclass locates it by id and binds no data to it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Readable through getItem, but assign it only through setItem; writing the field directly
     * marks nothing dirty and schedules no rebind.
     */
    @androidx.databinding.Bindable
    public com.prinelio.learning.model.teacher.Item item;

    public ItemCatalogSubsegmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llItem
        , androidx.appcompat.widget.AppCompatTextView tvTitle) {
            super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = llItem;
        this.titleView = tvTitle;
    }

    public abstract void setItem(@Nullable com.prinelio.learning.model.teacher.Item Item);

    @Nullable
    public com.prinelio.learning.model.teacher.Item getItem() {
        return item;
    }

    @NonNull
    public static ItemCatalogSubsegmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogSubsegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCatalogSubsegmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCatalogSubsegmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_catalog_subsegment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemCatalogSubsegmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCatalogSubsegmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_catalog_subsegment, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated item_catalog_subsegment layout.
     */
    public static ItemCatalogSubsegmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCatalogSubsegmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemCatalogSubsegmentBinding)bind(bindingComponent, view, com.prinelio.learning.R.layout.item_catalog_subsegment);
    }
}
