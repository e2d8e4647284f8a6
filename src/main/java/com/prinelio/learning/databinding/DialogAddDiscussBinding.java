/*
 * Holds typed references to the views of the add-discussion dialog layout and to the DocModel
 * bound to it. The binding logic itself is left to a subclass, which implements setDocModel. The
 * static inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. Callers get an instance from one of these factories, then
 * set a DocModel so the subclass can push its values into the views.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.DocModel;
import com.hjq.shape.view.ShapeImageView;

public abstract class DialogAddDiscussBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final ShapeImageView ivSelect;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final AppCompatTextView tvContentLength;

  @NonNull
  public final AppCompatTextView tvPublish;

  /**
   * The currently bound model, null until one is set; getDocModel returns this field as it stands.
   */
  @Bindable
  public DocModel mDocModel;

  /**
   * Passes the root and the local field count up to ViewDataBinding, then stores each view
   * reference. The caller supplies views already resolved from the inflated layout, so no lookup
   * happens here.
   */
  public DialogAddDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, AppCompatEditText etTitle, AppCompatImageView ivOpen,
      ShapeImageView ivSelect, RecyclerView rvImg, RecyclerView rvTopic,
      AppCompatTextView tvContentLength, AppCompatTextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivOpen = ivOpen;
    this.ivSelect = ivSelect;
    this.rvImg = rvImg;
    this.rvTopic = rvTopic;
    this.tvContentLength = tvContentLength;
    this.tvPublish = tvPublish;
  }

  /**
   * A subclass must also store the value in mDocModel, because getDocModel reads only that field.
   */
  public abstract void setDocModel(@Nullable DocModel docModel);

  @Nullable
  public DocModel getDocModel() {
    return mDocModel;
  }

  @NonNull
  public static DialogAddDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every inflate overload builds
    // R.layout.dialog_add_discuss.
    return ViewDataBinding.<DialogAddDiscussBinding>inflateInternal(inflater, R.layout.dialog_add_discuss, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAddDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddDiscussBinding>inflateInternal(inflater, R.layout.dialog_add_discuss, null, false, component);
  }

  public static DialogAddDiscussBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddDiscussBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's lookup for this fixed layout id; the cast assumes the view
    // came from that layout.
    return (DialogAddDiscussBinding)bind(component, view, R.layout.dialog_add_discuss);
  }
}
