/*
 * Declares the data-binding class for fragment_course_introduce, with seven typed views and one
 * bindable DigitalCourseModel variable named introduce. The static inflateView and bindView
 * methods pass the layout id to ViewDataBinding's inflateInternal and bind. When no component is
 * given, they use DataBindingUtil's default component. setIntroduce is left abstract for a
 * subclass to implement.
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

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.mixteaching.DigitalCourseModel;

public abstract class FragmentCourseIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvApplicableSubjects;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLearnGoal;

  @NonNull
  public final AppCompatTextView tvOutline;

  /**
   * Holds the value last given to setIntroduce. getIntroduce reads it back, and it stays null
   * until a value is set.
   */
  @Bindable
  public DigitalCourseModel mIntroduce;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and
   * FragmentCourseIntroduceBindingImpl passes 0.
   */
  public FragmentCourseIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateLayout, AppCompatTextView tvApplicableSubjects, TextView tvCopyright,
      TextView tvDisclaimer, TextView tvIntroduce, TextView tvLearnGoal, AppCompatTextView tvOutline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.tvApplicableSubjects = tvApplicableSubjects;
    this.tvCopyright = tvCopyright;
    this.tvDisclaimer = tvDisclaimer;
    this.tvIntroduce = tvIntroduce;
    this.tvLearnGoal = tvLearnGoal;
    this.tvOutline = tvOutline;
  }

  /**
   * Implemented in FragmentCourseIntroduceBindingImpl, which also routes setVariable to this
   * method.
   */
  public abstract void setIntroduce(@Nullable DigitalCourseModel introduce);

  @Nullable
  public DigitalCourseModel getIntroduce() {
    return mIntroduce;
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflateView(@NonNull LayoutInflater inflater) {
    // The shorter overloads fill in DataBindingUtil.getDefaultComponent() and then delegate to the
    // deprecated variants that take a component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseIntroduceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed as this class
    // through the explicit type argument.
    return ViewDataBinding.<FragmentCourseIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_introduce, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseIntroduceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_introduce, null, false, component);
  }

  public static FragmentCourseIntroduceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseIntroduceBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind produces the binding for this layout id on a view that is already inflated. The cast
    // assumes the view was built from fragment_course_introduce.
    return (FragmentCourseIntroduceBinding)bind(component, view, R.layout.fragment_course_introduce);
  }
}
