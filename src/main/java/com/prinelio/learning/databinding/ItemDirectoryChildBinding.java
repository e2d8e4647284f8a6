/*
 * Abstract binding for the item_directory_child layout with two variables, a DirectoryChildModel
 * and a Boolean check flag, plus the round rate image and the child layout views. The two setters
 * have no body here, and the getters return the stored fields. Static factories inflate or bind
 * R.layout.item_directory_child through the data binding library.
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

import net.csdn.roundview.CircleImageView;
import com.prinelio.learning.R;
import com.prinelio.learning.model.DirectoryChildModel;

public abstract class ItemDirectoryChildBinding extends ViewDataBinding {

    @Bindable
    public DirectoryChildModel mDirectoryChild;
    @Bindable
    public Boolean mCheck;

    public ItemDirectoryChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView rateImage, LinearLayout childLayout) {
        // Views arrive already resolved from the subclass's bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.rateImage = rateImage;
        this.childLayout = childLayout;
    }

    @NonNull
    public final CircleImageView rateImage;
    @NonNull
    public final LinearLayout childLayout;

    /**
     * Declared without a body; getDirectoryChild reflects a new value only if the implementation
     * writes mDirectoryChild.
     */
    public abstract void setDirectoryChild(@Nullable DirectoryChildModel _child);

    /**
     * Same rule as the other setter: getCheck returns mCheck, which only the implementation
     * updates.
     */
    public abstract void setCheck(@Nullable Boolean _check);

    @Nullable
    public Boolean getCheck() {
        return mCheck;
    }

    @Nullable
    public DirectoryChildModel getDirectoryChild() {
        return mDirectoryChild;
    }

    public static ItemDirectoryChildBinding bindView(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDirectoryChildBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Casts the library's binding for R.layout.item_directory_child, so the view must be
        // inflated from that layout.
        return (ItemDirectoryChildBinding)ViewDataBinding.bind(component, view, R.layout.item_directory_child);
    }

    @NonNull
    public static ItemDirectoryChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDirectoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Resolves to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDirectoryChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDirectoryChildBinding>inflateInternal(inflater, R.layout.item_directory_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDirectoryChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ItemDirectoryChildBinding>inflateInternal(inflater, R.layout.item_directory_child, null, false, component);
    }
}
