/*
 * Holds typed references to the views of the download-manager layout, so activity code can reach
 * them without looking each one up by id. It is abstract: a concrete subclass receives the views
 * found in the inflated layout and passes them to the constructor. The `bind` methods attach to a
 * view tree that is already inflated. The `inflate` methods build a new tree from
 * `R.layout.activity_download_manager`. The methods without a component argument pass
 * `DataBindingUtil.getDefaultComponent()` to the deprecated overloads.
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
 * The layout declares no binding variables, so the class only exposes views and adds no getters or
 * setters.
 */
public abstract class ActivityDownloadManagerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RecyclerView rvLearn;

  @NonNull
  public final StateLayout stateLearn;

  /**
   * A nested binding for an included title layout rather than a plain view; its own child views
   * are reached through this object.
   */
  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final AppCompatTextView tvAllCheck;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvStorage;

  /**
   * Only stores the references it is given; `_bindingComponent`, `_root` and `_localFieldCount` go
   * to `ViewDataBinding` unchanged.
   */
  public ActivityDownloadManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlDelete, RecyclerView rvLearn, StateLayout stateLearn, CommonTitleLayoutBinding title,
      AppCompatTextView tvAllCheck, ShapeTextView tvDelete, AppCompatTextView tvStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDelete = rlDelete;
    this.rvLearn = rvLearn;
    this.stateLearn = stateLearn;
    this.title = title;
    this.tvAllCheck = tvAllCheck;
    this.tvDelete = tvDelete;
    this.tvStorage = tvStorage;
  }

  /**
   * Expects the root view of the download-manager layout; the default component stands in when no
   * component is given.
   */
  public static ActivityDownloadManagerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityDownloadManagerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The base `bind` returns a general `ViewDataBinding` for the layout id, and the cast narrows
    // it to this type.
    return (ActivityDownloadManagerBinding)bind(component, view, R.layout.activity_download_manager);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree, the same as calling `inflateWithRoot` with a null parent and
    // `attachToRoot` false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflateWithRoot(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityDownloadManagerBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With `attachToRoot` true, the inflated tree is added to `root`; with false, `root` only
    // supplies layout parameters.
    return (ActivityDownloadManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_manager, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityDownloadManagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the returned tree unattached, so the caller must add
    // its root view to a hierarchy.
    return (ActivityDownloadManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_manager, null, false, component);
  }
}
