/*
 * Wraps the inflated account-security layout, exposing ten of its views as final fields plus two
 * bindable values: a UserModel2 for the account and a Boolean for whether a password is set.
 * Callers get an instance through inflate or bind, and each of these passes the
 * activity_account_security layout to ViewDataBinding. A subclass must implement the two setters,
 * which store the value and schedule a refresh of the views. The getters return whatever the last
 * setter call stored, so they give null until a setter runs.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.model.xinwei.UserModel2;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountCancellationLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final AppCompatTextView emailBindText;

  @NonNull
  public final AppCompatTextView loginModeText;

  @NonNull
  public final ShapeTextView logoutButton;

  @NonNull
  public final AppCompatTextView phoneBindText;

  @NonNull
  public final TextView studentIdText;

  @NonNull
  public final AppCompatTextView updatePwdText;

  @NonNull
  public final AppCompatTextView wechatBindText;

  /**
   * Last account model passed to setAccountModel; the subclass reads it when rebinding the
   * account, student number, phone, email and WeChat rows.
   */
  @Bindable
  public UserModel2 mAccountModel;

  /**
   * Boxed so it can be null; the subclass treats a null value as not set when it renders the
   * password row.
   */
  @Bindable
  public Boolean mIsSetPwd;

  /**
   * Receives views the subclass has already located and cast, and stores each in the matching
   * field; the parameter order must match the order the subclass passes them in.
   */
  public ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAccountCancellation, StateLayout stateLayout, TextView tvAccount,
      AppCompatTextView tvEmailBind, AppCompatTextView tvLoginMode, ShapeTextView tvOutLogin,
      AppCompatTextView tvPhoneBind, TextView tvStudentId, AppCompatTextView tvUpdatePwd,
      AppCompatTextView tvWechatBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCancellationLayout = llAccountCancellation;
    this.stateLayout = stateLayout;
    this.accountText = tvAccount;
    this.emailBindText = tvEmailBind;
    this.loginModeText = tvLoginMode;
    this.logoutButton = tvOutLogin;
    this.phoneBindText = tvPhoneBind;
    this.studentIdText = tvStudentId;
    this.updatePwdText = tvUpdatePwd;
    this.wechatBindText = tvWechatBind;
  }

  public abstract void setAccountModel(@Nullable UserModel2 accountModel);

  @Nullable
  public UserModel2 getAccountModel() {
    return mAccountModel;
  }

  public abstract void setIsSetPwd(@Nullable Boolean isSetPwd);

  @Nullable
  public Boolean getIsSetPwd() {
    return mIsSetPwd;
  }

  /**
   * Uses the default binding component and no parent, so the returned root is not attached to any
   * view group.
   */
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an activity_account_security layout, because the two-argument
   * form casts the result to this type.
   */
  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAccountSecurityBinding)bind(bindingComponent, view, R.layout.activity_account_security);
  }
}
