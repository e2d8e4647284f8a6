/*
 * Abstract binding for the item_digital_courseware layout: it holds five views of that layout and
 * a DigitalCourseModel variable. Static factories inflate or bind that layout through the data
 * binding library. setDigitalCourse is left to subclasses, while getDigitalCourse just returns the
 * stored field.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.mixteaching.DigitalCourseModel;

public abstract class ItemDigitalCoursewareBinding extends ViewDataBinding {

    @Bindable
    public DigitalCourseModel mDigitalCourse;

    public ItemDigitalCoursewareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iv, RelativeLayout itemLayout, TextView tv, TextView courseNameText, TextView nameText) {
        // Views arrive already resolved from the subclass's bindings array; the local field count
        // is the number of observable fields tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.itemLayout = itemLayout;
        this.tv = tv;
        this.courseNameText = courseNameText;
        this.nameText = nameText;
    }

    @NonNull
    public final AppCompatImageView iv;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView courseNameText;
    @NonNull
    public final TextView nameText;

    /**
     * Declared without a body; getDigitalCourse sees a new model only if the implementation writes
     * mDigitalCourse.
     */
    public abstract void setDigitalCourse(@Nullable DigitalCourseModel _course);

    @Nullable
    public DigitalCourseModel getDigitalCourse() {
        return mDigitalCourse;
    }

    public static ItemDigitalCoursewareBinding bindView(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDigitalCoursewareBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Casts the library's binding for R.layout.item_digital_courseware, so the view must be
        // inflated from that layout.
        return (ItemDigitalCoursewareBinding)ViewDataBinding.bind(component, view, R.layout.item_digital_courseware);
    }

    @NonNull
    public static ItemDigitalCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDigitalCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Resolves to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDigitalCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDigitalCoursewareBinding>inflateInternal(inflater, R.layout.item_digital_courseware, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDigitalCoursewareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ItemDigitalCoursewareBinding>inflateInternal(inflater, R.layout.item_digital_courseware, null, false, component);
    }
}
