/*
 * Exposes the item_mixed_course views, a grade list, an expand text and a name text, together with
 * the course variable that a subclass binds. The subclass fills the views from a five-slot mapping
 * and implements setCourse. Every static inflate and bind overload reaches inflateInternal or bind
 * with item_mixed_course, using DataBindingUtil's default component when none is given.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.MyCourseModel;

public abstract class ItemMixedCourseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView gradeList;

    @NonNull
    public final AppCompatTextView expandView;

    @NonNull
    public final TextView nameView;

    @Bindable
    public MyCourseModel mCourse;

    public ItemMixedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvGrade, AppCompatTextView tvExpand, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradeList = rvGrade;
        this.expandView = tvExpand;
        this.nameView = tvName;
    }

    /**
     * Abstract, so the concrete class decides how the course reaches mCourse and the views;
     * getCourse returns it, null until one is set.
     */
    public abstract void setCourse(@Nullable MyCourseModel course);

    @Nullable
    public MyCourseModel getCourse() {
        return mCourse;
    }

    @NonNull
    public static ItemMixedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMixedCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMixedCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast.
        return ViewDataBinding.<ItemMixedCourseBinding>inflateInternal(inflater, R.layout.item_mixed_course, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ItemMixedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMixedCourseBinding>inflateInternal(inflater, R.layout.item_mixed_course, null, false, component);
    }

    public static ItemMixedCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMixedCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the library bind with item_mixed_course and the given component.
        return (ItemMixedCourseBinding) bind(component, view, R.layout.item_mixed_course);
    }
}
