/*
 * Declares the shaped container and text view of item_mixed_grade along with a GradeModel
 * variable, and leaves setGrade and the binding pass to a concrete subclass. Every static inflate
 * and bind overload reaches inflateInternal or bind with the layout id item_mixed_grade. When the
 * caller passes no component, DataBindingUtil's default component is used.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.prinelio.learning.model.teacher.GradeModel;
import com.hjq.shape.layout.ShapeRelativeLayout;

public abstract class ItemMixedGradeBinding extends ViewDataBinding {

    @NonNull
    public final ShapeRelativeLayout gradeLayout;

    @NonNull
    public final AppCompatTextView gradeView;

    @Bindable
    public GradeModel mGrade;

    /**
     * rlGrade and tvGrade are stored as gradeLayout and gradeView; the subclass must pass them in
     * this order.
     */
    public ItemMixedGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeRelativeLayout rlGrade, AppCompatTextView tvGrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradeLayout = rlGrade;
        this.gradeView = tvGrade;
    }

    /**
     * Abstract, so the concrete class decides how the model reaches mGrade and the views.
     */
    public abstract void setGrade(@Nullable GradeModel grade);

    @Nullable
    public GradeModel getGrade() {
        return mGrade;
    }

    @NonNull
    public static ItemMixedGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload that takes a component, which inflates with no parent and does not
        // attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMixedGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMixedGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast.
        return ViewDataBinding.<ItemMixedGradeBinding>inflateInternal(inflater, R.layout.item_mixed_grade, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ItemMixedGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, using the given component.
        return ViewDataBinding.<ItemMixedGradeBinding>inflateInternal(inflater, R.layout.item_mixed_grade, null, false, component);
    }

    public static ItemMixedGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMixedGradeBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the library bind with item_mixed_grade and the given component.
        return (ItemMixedGradeBinding) bind(component, view, R.layout.item_mixed_grade);
    }
}
