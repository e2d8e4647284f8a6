/*
 * Provides the abstract data-binding holder for the activity_update_pwd layout. It exposes the
 * three password inputs, the submit text and a nullable Boolean, mIsSetPwd, that the layout's
 * expressions read. All four inflate overloads end in ViewDataBinding.inflateInternal, and both
 * bind overloads end in the base bind, each with this layout id. The object returned is therefore
 * the concrete subclass that the data binding runtime maps to the layout. Changes to the Boolean
 * go through the abstract setIsSetPwd, so the subclass can mark itself dirty and schedule a
 * rebind.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etAgainPwd;

  @NonNull
  public final TextInputEditText etNewPwd;

  @NonNull
  public final TextInputEditText etOldPwd;

  /**
   * Read by the subclass when it rebinds. The field is public, so assigning it directly skips the
   * dirty flag and the rebind request, and the views keep their old hints and visibility until
   * something else triggers a rebind.
   */
  @Bindable
  public Boolean mIsSetPwd;

  @NonNull
  public final AppCompatTextView tvSubmit;

  public ActivityUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etAgainPwd, TextInputEditText etNewPwd, TextInputEditText etOldPwd,
      AppCompatTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAgainPwd = etAgainPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Subclasses store the value, mark it dirty and request a rebind. A null argument is allowed and
   * is treated like false when the bindings run.
   */
  public abstract void setIsSetPwd(@Nullable Boolean isSetPwd);

  @Nullable
  public Boolean getIsSetPwd() {
    // Returns the last stored value without unboxing. Callers must handle null, which is the state
    // before any setter call.
    return mIsSetPwd;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the component registered on DataBindingUtil, which is null unless one was set
    // beforehand.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePwdBinding>inflateInternal(inflater, R.layout.activity_update_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no parent layout params.
    return ViewDataBinding.<ActivityUpdatePwdBinding>inflateInternal(inflater, R.layout.activity_update_pwd, null, false, component);
  }

  public static ActivityUpdatePwdBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating. The view must come from this same layout for
    // the cast to hold.
    return (ActivityUpdatePwdBinding)bind(component, view, R.layout.activity_update_pwd);
  }
}
