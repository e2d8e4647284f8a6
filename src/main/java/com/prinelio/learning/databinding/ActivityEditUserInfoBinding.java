/*
 * Holds typed references to the views of the edit-user-info layout, together with one bindable
 * variable, `user`, of type `UserModel2`. The views include an app bar, a set of text inputs with
 * matching hint labels, and two radio groups with four radio buttons. There are also an avatar
 * area, a back icon and several text views. The class is abstract: a concrete subclass fills the
 * view fields through the constructor and implements `setUser`. `getUser` returns whatever that
 * setter last stored in `mUser`. The `bind` and `inflate` factories resolve the layout
 * `R.layout.activity_edit_user_info`, using `DataBindingUtil.getDefaultComponent()` when no
 * component is passed.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.csdn.roundview.CircleImageView;
import com.prinelio.learning.R;
import com.prinelio.learning.model.xinwei.UserModel2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The `et*` inputs are typed as `TextInputEditText`, so reading their contents goes through
   * `getText()`, which may return null.
   */
  @NonNull
  public final TextInputEditText etCollege;

  @NonNull
  public final TextInputEditText etGrade;

  @NonNull
  public final TextInputEditText etIntroduce;

  @NonNull
  public final TextInputEditText etJobs;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etProfessional;

  @NonNull
  public final TextInputEditText etSchool;

  @NonNull
  public final FrameLayout flUpdateAvatar;

  /**
   * A `CircleImageView` from an outside library, kept as a view reference like the others.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbOnJob;

  @NonNull
  public final RadioButton rbStudent;

  @NonNull
  public final RadioButton rbWoman;

  /**
   * `rgGender` and `rgIdentity` are stored apart from the `RadioButton` fields, so the selection
   * can be read from the group or from each button.
   */
  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgIdentity;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvCollegeHint;

  @NonNull
  public final AppCompatTextView tvEachDistrict;

  @NonNull
  public final AppCompatTextView tvGradeHint;

  @NonNull
  public final AppCompatTextView tvIndustry;

  @NonNull
  public final AppCompatTextView tvIntroduceHint;

  @NonNull
  public final AppCompatTextView tvJobsHint;

  @NonNull
  public final AppCompatTextView tvNameHint;

  @NonNull
  public final AppCompatTextView tvNicknameHint;

  @NonNull
  public final AppCompatTextView tvProfessionalHint;

  @NonNull
  public final AppCompatTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvSchoolHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  public UserModel2 mUser;

  /**
   * Only copies the view references it receives, in declared order. The subclass must pass each
   * view in the matching position, because all parameters of one type can be swapped without a
   * compile error.
   */
  public ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextInputEditText etCollege, TextInputEditText etGrade,
      TextInputEditText etIntroduce, TextInputEditText etJobs, TextInputEditText etName,
      TextInputEditText etNickname, TextInputEditText etProfessional, TextInputEditText etSchool,
      FrameLayout flUpdateAvatar, CircleImageView ivAvatar, AppCompatImageView ivBack,
      LinearLayout llJob, LinearLayout llStudent, RadioButton rbMan, RadioButton rbOnJob,
      RadioButton rbStudent, RadioButton rbWoman, RadioGroup rgGender, RadioGroup rgIdentity,
      AppCompatTextView tvBirthday, AppCompatTextView tvCollegeHint,
      AppCompatTextView tvEachDistrict, AppCompatTextView tvGradeHint,
      AppCompatTextView tvIndustry, AppCompatTextView tvIntroduceHint,
      AppCompatTextView tvJobsHint, AppCompatTextView tvNameHint,
      AppCompatTextView tvNicknameHint, AppCompatTextView tvProfessionalHint,
      AppCompatTextView tvPublish, AppCompatTextView tvSchoolHint, AppCompatTextView tvTitle) {
    // `_localFieldCount` tells `ViewDataBinding` how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.etCollege = etCollege;
    this.etGrade = etGrade;
    this.etIntroduce = etIntroduce;
    this.etJobs = etJobs;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etProfessional = etProfessional;
    this.etSchool = etSchool;
    this.flUpdateAvatar = flUpdateAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llJob = llJob;
    this.llStudent = llStudent;
    this.rbMan = rbMan;
    this.rbOnJob = rbOnJob;
    this.rbStudent = rbStudent;
    this.rbWoman = rbWoman;
    this.rgGender = rgGender;
    this.rgIdentity = rgIdentity;
    this.tvBirthday = tvBirthday;
    this.tvCollegeHint = tvCollegeHint;
    this.tvEachDistrict = tvEachDistrict;
    this.tvGradeHint = tvGradeHint;
    this.tvIndustry = tvIndustry;
    this.tvIntroduceHint = tvIntroduceHint;
    this.tvJobsHint = tvJobsHint;
    this.tvNameHint = tvNameHint;
    this.tvNicknameHint = tvNicknameHint;
    this.tvProfessionalHint = tvProfessionalHint;
    this.tvPublish = tvPublish;
    this.tvSchoolHint = tvSchoolHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which is responsible for storing the value in `mUser` and
   * scheduling a rebind. Null is allowed by the annotation.
   */
  public abstract void setUser(@Nullable UserModel2 user);

  @Nullable
  public UserModel2 getUser() {
    // Returns the stored value without any lookup, so it is null before the first `setUser` and
    // reflects only the latest call.
    return mUser;
  }

  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    // Expects the root of an already inflated edit-user-info layout; no views are created here.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEditUserInfoBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The base `bind` resolves the binding for this layout id, and the cast narrows the result to
    // this class.
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with the default component; the `user` variable is still unset
    // afterwards.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as calling the deprecated
    // overload with that component.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflateWithRoot(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditUserInfoBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With `attachToRoot` true the new tree is added to `root`; with false, `root` only provides
    // layout parameters.
    return (ActivityEditUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityEditUserInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the tree unattached, so the caller adds the root view
    // to its own hierarchy.
    return (ActivityEditUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }
}
