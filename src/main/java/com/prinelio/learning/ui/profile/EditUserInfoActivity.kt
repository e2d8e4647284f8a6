/*
 * Lets the user edit profile details in a form bound to `binding.user` and sends changes to
 * `EditUserInfoVM` as `UserAction` messages. `onCreate` styles the window and toolbar, wires
 * listeners in `setupViews`, then dispatches `Reset`. Results come back through `render` as
 * `AccountResult` variants, which rebind the user, show toasts or open the area and industry
 * pickers. `checkForm` is the single validation path: every watched edit and radio change calls it
 * with `save` false to toggle the save control, and the toolbar save action calls it with `save`
 * true to copy the fields into the user and dispatch `SaveUserInfo`. The pickers write their
 * choice into text views, and the text watchers then re-run validation.
 */
package com.prinelio.learning.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common2.initBack as setBackButton
import app.common2.setRightText as setPublishTitleRes
import app.common2.setTitleRes
import app.dialog.showAddressPickerDialog
import app.dialog.showDatePickerDialog
import app.dialog.showSimplePickerDialog
import app.imagepicker.DefaultImagePicker
import app.profile.AccountResult
import app.profile.UserAction
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityEditUserInfoBinding
import com.prinelio.learning.model.AreaModel
import com.prinelio.learning.model.IndustryModel
import com.wosika.kale.base.BaseActivity
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import logging.Logger
import toast.ToastUtils

class EditUserInfoActivity : BaseActivity<AccountResult, UserAction>() {

    /**
     * Inflated on first access, which is `setContentView` in `onCreate`, so every later handler
     * works on the same view tree.
     */
    private val binding: ActivityEditUserInfoBinding by lazy {
        ActivityEditUserInfoBinding.inflate(layoutInflater)
    }

    /**
     * `ViewModelProvider` scoped to this activity returns the same instance across configuration
     * changes, so state held there outlives a rotation.
     */
    override val viewModel: EditUserInfoVM by lazy {
        ViewModelProvider(this)[EditUserInfoVM::class.java]
    }

    /**
     * Assigned and registered in `setupViews` during `onCreate`; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var pictureSelector: DefaultImagePicker

    /**
     * Last birthday parsed from `tvBirthday` or picked in the dialog; while it is null the date
     * picker opens on today.
     */
    private var selectedBirthday: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Layout-fullscreen plus layout-stable lets content extend under the status bar with fixed
        // insets; the added flag is what makes `statusBarColor` below take effect.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.main_color)

        setBackButton()
        setTitleRes(R.string.user_info)
        // Saving goes through validation, so an invalid form only shows its hints and dispatches
        // nothing.
        setPublishTitleRes(R.string.save, { checkForm(true) })

        setupViews()

        // Dispatched after `setupViews`, so any state rendered in reply finds the listeners and
        // the picker already in place.
        viewModel.dispatch(UserAction.Reset)
    }

    private fun setupViews() {
        pictureSelector = DefaultImagePicker().also {
            it.register(this)
        }
        binding.ivAvatar.setOnClickListener {
            // Only the first returned file is uploaded; the outcome arrives in `render` as
            // `AccountResult.UploadImg`.
            pictureSelector.pickWithDialog { files: List<File> ->
                val file = files[0]
                viewModel.dispatch(UserAction.UploadImg(file))
            }
        }
        binding.tvBirthday.setOnClickListener {
            showBirthdayPicker()
        }
        binding.tvEachDistrict.setOnClickListener {
            requestAreas()
        }
        binding.tvIndustry.setOnClickListener {
            onIndustryClicked()
        }

        // These are all the fields `checkForm` reads as text; the gender and identity radio groups
        // are hooked up separately below.
        val textViews = arrayListOf<TextView>()
        textViews.add(binding.etNickname)
        textViews.add(binding.etIntroduce)
        textViews.add(binding.etName)
        textViews.add(binding.tvBirthday)
        textViews.add(binding.tvEachDistrict)
        textViews.add(binding.etSchool)
        textViews.add(binding.etCollege)
        textViews.add(binding.etProfessional)
        textViews.add(binding.etGrade)
        textViews.add(binding.tvIndustry)
        textViews.add(binding.etJobs)

        for (textView in textViews) {
            textView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Fires on programmatic `setText` from `render` and the pickers as well as on
                    // typing, so the save control always reflects the current form.
                    binding.tvPublish.isEnabled = checkForm(save = false)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        // Both groups re-validate, but only the identity buttons switch sections. For example,
        // checking `rbOnJob` hides `llStudent`, shows `llJob` and sets the job flag on the bound
        // user; a cleared group reports -1 and matches neither branch.
        listOf(binding.rgGender, binding.rgIdentity).forEach { rg ->
            rg.setOnCheckedChangeListener { _, checkedId ->
                binding.tvPublish.isEnabled = checkForm(false)
                when (checkedId) {
                    R.id.rbOnJob -> {
                        val isChecked = binding.rbOnJob.isChecked
                        binding.llStudent.visibility = if (isChecked) View.GONE else View.VISIBLE
                        binding.llJob.visibility = if (isChecked) View.VISIBLE else View.GONE
                        binding.user?.setJob(true)
                    }
                    R.id.rbStudent -> {
                        val isChecked = binding.rbStudent.isChecked
                        binding.llJob.visibility = if (isChecked) View.GONE else View.VISIBLE
                        binding.llStudent.visibility = if (isChecked) View.VISIBLE else View.GONE
                        binding.user?.setJob(false)
                    }
                }
            }
        }
    }

    /**
     * Returns whether the form is valid and, as a side effect, shows or hides each length hint;
     * only when valid and `save` is true does it write into the user and dispatch.
     */
    private fun checkForm(save: Boolean): Boolean {
        val nickName = binding.etNickname.text.toString()
        val personIntro = binding.etIntroduce.text.toString()
        val name = binding.etName.text.toString()
        val genderId = binding.rgGender.checkedRadioButtonId
        val birthday = binding.tvBirthday.text.toString()
        val identityId = binding.rgIdentity.checkedRadioButtonId
        val area = binding.tvEachDistrict.text.toString()
        val school = binding.etSchool.text.toString()
        val college = binding.etCollege.text.toString()
        val professional = binding.etProfessional.text.toString()
        val adminClass = binding.etGrade.text.toString()
        val industryInfo = binding.tvIndustry.text.toString()
        val positionName = binding.etJobs.text.toString()
        val userInfo = binding.user

        // A 21-character or empty nickname shows the hint here and also fails `hasInput` below.
        binding.tvNicknameHint.visibility = if (nickName.isNotEmpty() && nickName.length <= 20) View.GONE else {
            View.VISIBLE
        }
        // The introduction may be empty; only more than 120 characters fails.
        binding.tvIntroduceHint.visibility = if (personIntro.length <= 120) View.GONE else {
            View.VISIBLE
        }
        binding.tvNameHint.visibility = if (name.isNotEmpty() && name.length <= 50) View.GONE else {
            View.VISIBLE
        }

        // The 15-character limits and their hints apply only to register users; for others these
        // hints keep whatever visibility they had.
        if (userInfo?.isRegisterUser() == true) {
            binding.tvSchoolHint.visibility = if (school.length <= 15) View.GONE else View.VISIBLE
            binding.tvCollegeHint.visibility = if (college.length <= 15) View.GONE else View.VISIBLE
            binding.tvProfessionalHint.visibility = if (professional.length <= 15) View.GONE else {
                View.VISIBLE
            }
            binding.tvGradeHint.visibility = if (adminClass.length <= 15) View.GONE else View.VISIBLE
            binding.tvJobsHint.visibility = if (positionName.length <= 15) View.GONE else View.VISIBLE
        }

        // `checkedRadioButtonId` is -1 when nothing is checked. Birthday, area and industry text
        // are read but never constrained here.
        val hasInput = nickName.isNotEmpty() && genderId != -1 &&
                (nickName.length <= 20) && (personIntro.length <= 120) &&
                (name.isNotEmpty() && name.length <= 50) &&
                (identityId != -1) &&
                (if (userInfo?.isRegisterUser() == true) {
                    (school.length <= 15) && (college.length <= 15) && (professional.length <= 15) &&
                            (adminClass.length <= 15) && (positionName.length <= 15)
                } else {
                    true
                })
        if (hasInput) {
            if (save) {
                if (userInfo != null) {
                    userInfo.setNickName(nickName)
                    userInfo.setPersonIntro(personIntro)
                    userInfo.setName(name)
                    // Gender is stored as the string "1" for `rbMan` and "2" for any other checked
                    // id.
                    userInfo.setGender((if (genderId == R.id.rbMan) 1 else 2).toString())
                    userInfo.setBirthday(birthday)
                    // Only the active identity's fields are copied; values of the other section on
                    // `userInfo` stay as they were.
                    userInfo.setJob(identityId == R.id.rbOnJob)
                    if (identityId == R.id.rbOnJob) {
                        //就业
                        userInfo.setIndustryInfo(industryInfo)
                        userInfo.setPositionName(positionName)
                    } else {
                        //学生
                        userInfo.setSchool(school)
                        userInfo.setCollege(college)
                        userInfo.setMajor(professional)
                        userInfo.setAdminClass(adminClass)
                    }
                }
                // Dispatched even when `userInfo` is null, in which case the action carries null.
                viewModel.dispatch(UserAction.SaveUserInfo(userInfo))
            }
            return true
        }
        return false
    }

    override fun render(viewState: AccountResult) {
        if (viewState is AccountResult.AccountInfo) {
            binding.user = viewState.accountInfo
            // Editing is allowed only for register users, or for any user when `accountInfo` is
            // null, because of the `?: true` default.
            binding.etName.isFocusable = viewState.accountInfo?.isRegisterUser() ?: true
            binding.etSchool.isFocusable = viewState.accountInfo?.isRegisterUser() ?: true
            binding.etCollege.isFocusable = viewState.accountInfo?.isRegisterUser() ?: true
            binding.etProfessional.isFocusable = viewState.accountInfo?.isRegisterUser() ?: true
            binding.etGrade.isFocusable = viewState.accountInfo?.isRegisterUser() ?: true
            binding.etJobs.isFocusable = viewState.accountInfo?.isRegisterUser() ?: true
        } else if (viewState is AccountResult.UploadImg) {
            // `Reset` is dispatched again only after a successful upload; the toast is shown
            // either way.
            if (viewState.success) {
                viewModel.dispatch(UserAction.Reset)
            }
            val hintString = if (viewState.success) {
                getString(R.string.upload_avatar_success)
            } else {
                getString(R.string.upload_avatar_fail)
            }
            ToastUtils.show(hintString)
        } else if (viewState is AccountResult.SaveUserInfoSuccess) {
            ToastUtils.show(getString(R.string.save_success))
            binding.user = viewState.userInfo
            // After saving, the fields of the inactive identity are cleared; each `setText`
            // triggers the watchers and re-validates.
            if (binding.rgIdentity.checkedRadioButtonId == R.id.rbStudent) {
                //学生身份，清空就业信息
                binding.etJobs.setText("")
                binding.tvIndustry.text = ""
            } else {
                //就业身份，清空学生信息
                binding.etSchool.setText("")
                binding.etCollege.setText("")
                binding.etProfessional.setText("")
                binding.etGrade.setText("")
            }
        } else if (viewState is AccountResult.ShowAddressSelect) {
            showAreaPicker(viewState.areaModels)
        } else if (viewState is AccountResult.ShowIndustry) {
            showIndustryPicker(viewState.industryModels)
        }
    }

    /**
     * Preselects the model whose name equals the trimmed current text, or none when nothing
     * matches; a null selection in the callback writes empty text.
     */
    private fun showIndustryPicker(industryList: List<IndustryModel>) {
        if (binding.user == null) return
        val industryName = binding.tvIndustry.text.toString().trim()
        val selectedModel = industryList.find { it.name == industryName }
        showSimplePickerDialog(getString(R.string.please_select_industry),
            selectedModel, industryList, false, {
                    selectedIndustry ->
                val name = selectedIndustry?.name ?: ""
                binding.tvIndustry.text = name
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showAreaPicker(areaList: List<AreaModel>) {
        // The bound user is required because the dialog starts from its province and city and
        // writes the choice back to it. For example, province A with no city shows "A", and with
        // city B shows "A/B".
        if (binding.user == null) return
        showAddressPickerDialog(getString(R.string.select_area),
            binding.user!!.getProvince(), binding.user!!.getCity(), areaList, { province, city ->
                binding.user!!.setProvince(province)
                binding.user!!.setCity(city)
                val areaStringBuilder = StringBuffer()
                areaStringBuilder.append(province)
                if (city != null) {
                    areaStringBuilder.append("/").append(city)
                }
                binding.tvEachDistrict.text = areaStringBuilder.toString()
            })
    }

    //请求区域信息
    @SuppressLint("SetTextI18n")
    private fun requestAreas() {
        // Only dispatches; the area picker opens when `render` later receives `ShowAddressSelect`.
        viewModel.dispatch(UserAction.Cancel)
    }

    //请求行业信息
    private fun onIndustryClicked() {
        Logger.ErrorReporter.log("点击事件，行业信息")
        // Only dispatches; the industry picker opens when `render` receives `ShowIndustry`.
        viewModel.dispatch(UserAction.Submit)
    }

    private fun showBirthdayPicker() {
        try {
            // The text is parsed as ISO `yyyy-MM-dd`; on failure the error is logged and
            // `selectedBirthday` keeps its previous value.
            if (binding.tvBirthday.text.isNotEmpty()) {
                val temporalAccessor = DateTimeFormatter.ISO_LOCAL_DATE.parse(binding.tvBirthday.text)
                selectedBirthday = LocalDate.from(temporalAccessor)
            }
        } catch (e : Throwable) {
            Logger.ErrorReporter.logError(e, "日期格式不对")
        }
        // Falls back to today when no birthday has been parsed or picked yet.
        val date = selectedBirthday ?: LocalDate.now()
        //显示日历选择框
        showDatePickerDialog(this.getString(R.string.please_select_birthday), date, false, true,
            { clickDate: LocalDate ->
                selectedBirthday = clickDate
                // Written back in ISO form so the next opening of the picker can parse it.
                binding.tvBirthday.text = DateTimeFormatter.ISO_LOCAL_DATE.format(clickDate)
            })
    }
}
