/*
 * Declares the abstract binding for the item_data layout: it holds the four views that the layout
 * exposes and the Item.DataModel variable. It also offers static factories that inflate or bind
 * that layout through the data binding library. Subclasses supply setDataModel, and getDataModel
 * only reads the field back.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teaching.Item;

public abstract class ItemDataBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read by executeBindings on the next bind.
     */
    @Bindable
    public Item.DataModel mDataModel;

    public ItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView checkBox, AppCompatImageView previewImage, AppCompatTextView downloadText, AppCompatTextView nameText) {
        // The local field count passed up is the number of observable fields that the binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.previewImage = previewImage;
        this.downloadText = downloadText;
        this.nameText = nameText;
    }

    @NonNull
    public final AppCompatImageView checkBox;
    @NonNull
    public final AppCompatImageView previewImage;
    @NonNull
    public final AppCompatTextView downloadText;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Declared without a body, so getDataModel reflects a new model only if the implementation
     * writes mDataModel.
     */
    public abstract void setDataModel(@Nullable Item.DataModel _data);

    @Nullable
    public Item.DataModel getDataModel() {
        return mDataModel;
    }

    public static ItemDataBinding bindView(@NonNull View view) {
        // Uses whatever default component is set on DataBindingUtil, which may be null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDataBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Casts whatever binding the library returns for R.layout.item_data, so the view must come
        // from that layout.
        return (ItemDataBinding)ViewDataBinding.bind(component, view, R.layout.item_data);
    }

    @NonNull
    public static ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both non-deprecated inflate overloads end here, through the chains above.
        return ViewDataBinding.<ItemDataBinding>inflateInternal(inflater, R.layout.item_data, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ItemDataBinding>inflateInternal(inflater, R.layout.item_data, null, false, component);
    }
}
