/*
 * Binds a UserModel2 to the edit-profile form. It fills the text fields and avatar, sets the
 * gender and job/student radio buttons, and shows one of two sections. Construction maps the
 * layout's 34 views into an array, passes them to the superclass by position, clears their tags
 * and marks everything dirty. setUser (or setVariable with id 1) stores the model, sets a dirty
 * bit under the object's lock and requests a rebind. executeBindings later takes and clears those
 * bits, reads each model property, derives visibility, checked state, colors, drawables and
 * clickability, and writes them to the views; mDirtyFlags is the state these methods share.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;

import app.common2.BindingAdapters;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 19);
        sViewsWithIds.put(R.id.ivBack, 20);
        sViewsWithIds.put(R.id.tvTitle, 21);
        sViewsWithIds.put(R.id.tvPublish, 22);
        sViewsWithIds.put(R.id.flUpdateAvatar, 23);
        sViewsWithIds.put(R.id.tvNicknameHint, 24);
        sViewsWithIds.put(R.id.tvIntroduceHint, 25);
        sViewsWithIds.put(R.id.tvNameHint, 26);
        sViewsWithIds.put(R.id.rgGender, 27);
        sViewsWithIds.put(R.id.rgIdentity, 28);
        sViewsWithIds.put(R.id.tvSchoolHint, 29);
        sViewsWithIds.put(R.id.tvCollegeHint, 30);
        sViewsWithIds.put(R.id.tvProfessionalHint, 31);
        sViewsWithIds.put(R.id.tvGradeHint, 32);
        sViewsWithIds.put(R.id.tvJobsHint, 33);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills a 34-slot array (indexes 0 to 33), and the three-argument
     * constructor then takes the views out of it.
     */
    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the exact order of the superclass constructor's parameters, so
        // reordering either side assigns views to the wrong fields or fails the casts. The 0 is
        // the count of observed local fields, which matches onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.FrameLayout) bindings[23]
            , (net.csdn.roundview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioGroup) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // Clears the tags that were used to locate the bound views.
        this.etCollege.setTag(null);
        this.etGrade.setTag(null);
        this.etIntroduce.setTag(null);
        this.etJobs.setTag(null);
        this.etName.setTag(null);
        this.etNickname.setTag(null);
        this.etProfessional.setTag(null);
        this.etSchool.setTag(null);
        this.ivAvatar.setTag(null);
        this.llJob.setTag(null);
        this.llStudent.setTag(null);
        // Slot 0, the root LinearLayout, has no superclass field, so it is kept here as
        // mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbMan.setTag(null);
        this.rbOnJob.setTag(null);
        this.rbStudent.setTag(null);
        this.rbWoman.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvEachDistrict.setTag(null);
        this.tvIndustry.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all views even when no user is set,
        // which gives the null-user defaults traced in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings treats 0x1 and
        // 0x2 alike through its 0x3 mask. The lock pairs with the one in executeBindings, so a bit
        // set here is not lost while that method swaps the field to 0.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings instead of running it now, so several changes in a row
        // can be applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the user, is handled; any other id returns false. A value for id 1
        // that is not a UserModel2 fails the cast with ClassCastException.
        if (1 == variableId) {
            setUser((com.prinelio.learning.model.xinwei.UserModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.prinelio.learning.model.xinwei.UserModel2 AccountModel) {
        // The model is stored before the dirty bit is set, so a pass that sees 0x1 also sees the
        // new reference. A null user is accepted and produces the defaults described in
        // executeBindings.
        this.mUser = AccountModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts, so property-change listeners on this
        // binding learn that the user variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 local fields), so every
        // field-change callback returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setUser that arrives during the
        // view updates sets a fresh bit and gets its own pass, instead of being wiped out by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userSchool = null;
        java.lang.String userCollege = null;
        boolean userMan = false;
        java.lang.String userIndustryInfo = null;
        boolean user2Job = false;
        java.lang.String user2PersonIntro = null;
        java.lang.String userAdminClass = null;
        java.lang.String user2Address = null;
        java.lang.String userMajor = null;
        java.lang.String user2Name = null;
        boolean user2RegisterUser = false;
        java.lang.String userPositionName = null;
        boolean userJob = false;
        java.lang.String userBirthday = null;
        java.lang.String userNickName = null;
        java.lang.String userUserHead = null;
        boolean userWoman = false;
        // Reads mUser once into a local, so every value below comes from the same model even if
        // setUser replaces mUser meanwhile.
        com.prinelio.learning.model.xinwei.UserModel2 user = mUser;
        int llJobVIEWGONEVISIBLE = 0;
        int llStudentVIEWGONEVISIBLE = 0;
        boolean rbStudentChecked = false;
        int rbOnJobColor = 0;
        android.graphics.drawable.Drawable rbWomanDrawable = null;
        int rbStudentColor = 0;
        int etNameViewColor = 0;
        int tvIndustryColor = 0;
        int rbManColor = 0;
        int rbWomanColor = 0;
        int etSchoolViewColor = 0;
        android.graphics.drawable.Drawable rbStudentDrawable = null;
        int etProfessionalViewColor = 0;
        android.graphics.drawable.Drawable rbManDrawable = null;
        android.graphics.drawable.Drawable rbOnJobDrawable = null;
        int etCollegeViewColor = 0;
        int etGradeViewColor = 0;

        // Either bit 0x1 (new user) or 0x2 (full refresh) recomputes every value; no property is
        // tracked on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all reads are skipped and the locals keep their defaults:
                // strings null, booleans false. Traced through, isJob false hides llJob, shows
                // llStudent and checks rbStudent. isRegisterUser false picks color999999 and
                // cb_gender_selector2, makes the radio buttons unclickable and disables
                // tvIndustry.
                if (user != null) {
                    // read user.woman
                    userWoman = user.isWoman();
                    // read user.school
                    userSchool = user.getSchool();
                    // read user.college
                    userCollege = user.getCollege();
                    // read user.man
                    userMan = user.isMan();
                    // read user.industryInfo
                    userIndustryInfo = user.getIndustryInfo();
                    // read user.job
                    user2Job = user.isJob();
                    // read user.job
                    userJob = user.isJob();
                    // read user.personIntro
                    user2PersonIntro = user.getPersonIntro();
                    // read user.adminClass
                    userAdminClass = user.getAdminClass();
                    // read user.address
                    user2Address = user.getAddress();
                    // read user.major
                    userMajor = user.getMajor();
                    // read user.name
                    user2Name = user.getName();
                    // read user.registerUser
                    user2RegisterUser = user.isRegisterUser();
                    // read user.positionName
                    userPositionName = user.getPositionName();
                    // read user.birthday
                    userBirthday = user.getBirthday();
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.userHead
                    userUserHead = user.getUserHead();
                }

            // Bits 0x4 and 0x8 record, in the local copy only, which branch userJob took. They lie
            // above the two low bits, so the later 0x3 tests are unaffected.
            if((dirtyFlags & 0x3L) != 0) {
                if(userJob) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Each pair of bits from 0x10 to 0x200000000 marks the registered or unregistered
                // branch in the local copy. mDirtyFlags itself stays zero.
                if(user2RegisterUser) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }


            // Both userNotJob and rbStudentChecked come from isJob. A working user (true) gets
            // rbOnJob checked and llJob visible; false checks rbStudent and shows llStudent
            // instead.
            boolean userNotJob = !user2Job;
            // the job section is shown only for working users
            llJobVIEWGONEVISIBLE = ((userJob) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            rbStudentChecked = !userJob;
            // fields are drawn dimmed unless the user is registered
            rbOnJobColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(rbOnJob, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(rbOnJob, R.color.color999999)));
            // All four radio buttons use the same rule for their start drawable:
            // cb_gender_selector when registered, cb_gender_selector2 otherwise.
            // AppCompatResources resolves it through each button's own context.
            rbWomanDrawable = ((user2RegisterUser) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rbWoman.getContext(), R.drawable.cb_gender_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rbWoman.getContext(), R.drawable.cb_gender_selector2)));
            // Each text color is resolved per view through getColorFromResource: color333333 when
            // registered, color999999 otherwise. Ten views get a color chosen this way.
            rbStudentColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(rbStudent, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(rbStudent, R.color.color999999)));
            etNameViewColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(etName, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(etName, R.color.color999999)));
            tvIndustryColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvIndustry, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvIndustry, R.color.color999999)));
            rbManColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(rbMan, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(rbMan, R.color.color999999)));
            rbWomanColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(rbWoman, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(rbWoman, R.color.color999999)));
            etSchoolViewColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(etSchool, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(etSchool, R.color.color999999)));
            rbStudentDrawable = ((user2RegisterUser) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rbStudent.getContext(), R.drawable.cb_gender_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rbStudent.getContext(), R.drawable.cb_gender_selector2)));
            etProfessionalViewColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(etProfessional, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(etProfessional, R.color.color999999)));
            rbManDrawable = ((user2RegisterUser) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rbMan.getContext(), R.drawable.cb_gender_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rbMan.getContext(), R.drawable.cb_gender_selector2)));
            rbOnJobDrawable = ((user2RegisterUser) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rbOnJob.getContext(), R.drawable.cb_gender_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rbOnJob.getContext(), R.drawable.cb_gender_selector2)));
            etCollegeViewColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(etCollege, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(etCollege, R.color.color999999)));
            etGradeViewColor = ((user2RegisterUser) ? (androidx.databinding.ViewDataBinding.getColorFromResource(etGrade, R.color.color333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(etGrade, R.color.color999999)));
            // Bits 0x4000000 and 0x8000000 likewise record the userNotJob branch in the local copy
            // only.
            if((dirtyFlags & 0x3L) != 0) {
                if(userNotJob) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // the student section is shown only for users without a job
            llStudentVIEWGONEVISIBLE = ((userNotJob) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only under the same 0x3 condition that filled the locals, so the
        // initial zeros and nulls never reach the views when nothing is dirty.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etCollege.setTextColor(etCollegeViewColor);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCollege, userCollege);
            this.etGrade.setTextColor(etGradeViewColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGrade, userAdminClass);
            // etIntroduce, etJobs, etNickname, tvBirthday and tvEachDistrict receive their text
            // with no registration-based color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntroduce, user2PersonIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJobs, userPositionName);
            this.etName.setTextColor(etNameViewColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, user2Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, userNickName);
            this.etProfessional.setTextColor(etProfessionalViewColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProfessional, userMajor);
            this.etSchool.setTextColor(etSchoolViewColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSchool, userSchool);
            // The avatar URL goes to the app's own BindingAdapters method, and it is null when no
            // user is set.
            BindingAdapters.bindHeadImageByUrl(this.ivAvatar, userUserHead);
            this.llJob.setVisibility(llJobVIEWGONEVISIBLE);
            this.llStudent.setVisibility(llStudentVIEWGONEVISIBLE);
            this.rbMan.setTextColor(rbManColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbMan, userMan);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.rbMan, rbManDrawable);
            // For an unregistered user the gender and identity buttons cannot be toggled by
            // clicking, but their checked state still follows the model.
            this.rbMan.setClickable(user2RegisterUser);
            this.rbOnJob.setTextColor(rbOnJobColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOnJob, user2Job);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.rbOnJob, rbOnJobDrawable);
            this.rbOnJob.setClickable(user2RegisterUser);
            this.rbStudent.setTextColor(rbStudentColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbStudent, rbStudentChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.rbStudent, rbStudentDrawable);
            this.rbStudent.setClickable(user2RegisterUser);
            this.rbWoman.setTextColor(rbWomanColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbWoman, userWoman);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.rbWoman, rbWomanDrawable);
            this.rbWoman.setClickable(user2RegisterUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, userBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEachDistrict, user2Address);
            this.tvIndustry.setTextColor(tvIndustryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustry, userIndustryInfo);
            // tvIndustry is disabled, not merely unclickable, for unregistered users.
            this.tvIndustry.setEnabled(user2RegisterUser);
        }
    }


    // dirty flag: 0x1 user changed, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
