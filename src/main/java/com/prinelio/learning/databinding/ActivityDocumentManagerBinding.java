/*
 * Declares the typed view fields of a document manager layout for the data binding library: an
 * included course header, a title layout, a RecyclerView in a StateLayout, and a delete bar with
 * "select all" and delete texts. It is abstract: inflation and binding are delegated to
 * ViewDataBinding, which selects the concrete binding for the layout id. The non-deprecated
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones that
 * take a component explicitly.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * headerCourse and titleLayout are themselves bindings of included layouts, not plain views.
 */
public abstract class ActivityDocumentManagerBinding extends ViewDataBinding {
  @NonNull
  public final HeaderCourseBinding headerCourse;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final AppCompatTextView allCheckText;

  @NonNull
  public final ShapeTextView deleteText;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass passes one, for headerCourse.
   */
  public ActivityDocumentManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderCourseBinding headerCourse, RelativeLayout deleteLayout, RecyclerView documentList,
      StateLayout stateLayout, CommonTitleLayoutBinding titleLayout,
      AppCompatTextView allCheckText, ShapeTextView deleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCourse = headerCourse;
    this.deleteLayout = deleteLayout;
    this.documentList = documentList;
    this.stateLayout = stateLayout;
    this.titleLayout = titleLayout;
    this.allCheckText = allCheckText;
    this.deleteText = deleteText;
  }

  @NonNull
  public static ActivityDocumentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and attachToRoot false, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocumentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout id and returns the binding chosen for it, cast to this
    // type.
    return ViewDataBinding.<ActivityDocumentManagerBinding>inflateInternal(inflater, R.layout.activity_document_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentManagerBinding>inflateInternal(inflater, R.layout.activity_document_manager, null, false, component);
  }

  public static ActivityDocumentManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, so the view must
    // come from this layout.
    return (ActivityDocumentManagerBinding)bind(component, view, R.layout.activity_document_manager);
  }
}
