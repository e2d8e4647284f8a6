/*
 * Declares the typed handle for the item_catalog_section layout: its root LinearLayout and a
 * bindable SectionModel, with the concrete subclass supplying setSection. The static inflate and
 * bind methods all end in ViewDataBinding.inflateInternal or the library bind call with this
 * layout id. When no binding component is given they pass the default one, and they cast the
 * result to this type.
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
 * Binding for the item_catalog_section layout.
 */
public abstract class ItemCatalogSectionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Readable through getSection, but assign it only through setSection; writing the field
     * directly sets no dirty bit and schedules no rebind.
     */
    @androidx.databinding.Bindable
    public com.prinelio.learning.model.teacher.SectionModel section;
    @NonNull
    public final LinearLayout sectionLayout;

    /**
     * llSection is the layout's root view, kept under the name sectionLayout.
     */
    public ItemCatalogSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llSection) {
            super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout = llSection;
    }

    public abstract void setSection(@Nullable com.prinelio.learning.model.teacher.SectionModel Section);

    @Nullable
    public com.prinelio.learning.model.teacher.SectionModel getSection() {
        return section;
    }

    @NonNull
    public static ItemCatalogSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a root, the inflated view takes its layout params from root and is added to it only
     * when attachToRoot is true.
     */
    @NonNull
    public static ItemCatalogSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCatalogSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCatalogSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_catalog_section, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemCatalogSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCatalogSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_catalog_section, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated item_catalog_section layout; the result is cast to this
     * type.
     */
    public static ItemCatalogSectionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCatalogSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemCatalogSectionBinding)bind(bindingComponent, view, com.prinelio.learning.R.layout.item_catalog_section);
    }
}
