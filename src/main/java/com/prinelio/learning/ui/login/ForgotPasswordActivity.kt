/*
 * Drives a password-reset screen where the user picks a phone or email tab, requests a
 * verification code and submits a new password. Button clicks and tab changes dispatch LoginAction
 * values to ForgotPasswordVM, and the view model's LoginError states come back through render,
 * which handles send failures, starts code-resend countdowns or closes the screen once the reset
 * succeeds. The loginType field, set by the tab listener, decides which inputs validateForm checks
 * and which reset action it sends. Every text change runs validateForm without dispatching, so the
 * confirm button's enabled state follows the form.
 */
package com.prinelio.learning.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import toast.ToastUtils
import app.common2.ContactUtils
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.login.LoginAction
import app.login.LoginError
import app.login.LoginMethod
import app.time.StringUtils
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityForgotPasswordBinding
import com.wosika.kale.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgotPasswordActivity : BaseActivity<LoginError, LoginAction>() {

    /**
     * Inflated lazily on first use; onCreate passes its root to setContentView before any listener
     * reads the inputs.
     */
    private val binding by lazy { ActivityForgotPasswordBinding.inflate(layoutInflater) }

    /**
     * 创建视图模型
     */
    override val viewModel: ForgotPasswordVM by lazy {
        ViewModelProvider(this)[ForgotPasswordVM::class.java]
    }

    /**
     * Read by validateForm to choose which fields to check and which reset action to send; only
     * the tab listener changes it, starting from Phone.
     */
    var loginType: LoginMethod = LoginMethod.Phone

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        // The button stays disabled after a valid send until render re-enables it, either on
        // SendCodeError or when the countdown ends, so a second request cannot start in the
        // meantime.
        binding.codeButton.setOnClickListener {
            val phone = binding.phoneInput.text.toString().trim()
            if (!ContactUtils.isValidPhone(phone)) {
                ToastUtils.show(getString(R.string.phone_error))
                return@setOnClickListener
            }
            binding.codeButton.setEnabled(false)
            viewModel.dispatch(LoginAction.SendCode(phone))
        }

        binding.emailCodeButton.setOnClickListener {
            val email = binding.emailInput.text.toString().trim()
            if (!ContactUtils.isValidEmail(email)) {
                ToastUtils.show(getString(R.string.email_error))
                return@setOnClickListener
            }
            binding.emailCodeButton.setEnabled(false)
            viewModel.dispatch(LoginAction.SendEmailCode(email))
        }
        binding.confirmButton.setOnClickListener {
            validateForm(true)
        }
        // Each of the five inputs re-runs validateForm(false) after every edit, which updates the
        // error label and the confirm button without sending anything.
        listOf(
            binding.phoneInput,
            binding.codeInput,
            binding.pwdInput,
            binding.emailInput,
            binding.emailCodeInput
        ).forEach { view ->
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    binding.confirmButton.isEnabled = validateForm(false)
                }
            })
        }
    }

    /**
     * 渲染视图
     * @param viewState 视图状态
     */
    @SuppressLint("SetTextI18n")
    override fun render(viewState: LoginError) {
        // States with no branch here fall through to else and change nothing.
        when (viewState) {
            is LoginError.SendCodeError -> {
                ToastUtils.show(viewState.msg)
                binding.codeButton.setEnabled(true)
                binding.codeButton.text = getString(R.string.get_code)
            }

            is LoginError.SendEmailCodeError -> {
                ToastUtils.show(viewState.msg)
                binding.emailCodeButton.setEnabled(true)
                binding.emailCodeButton.text = getString(R.string.get_code)
            }


            is LoginError.SendCodeSuccess -> {
                lifecycleScope.launch {
                    runCatching {
                        // Counts from 60s down to 0s, so the button shows 61 labels and stays
                        // disabled for about 61 seconds. runCatching catches any exception thrown
                        // inside, including the cancellation raised when lifecycleScope ends.
                        for (i in 60 downTo 0) {
                            binding.codeButton.setText("${i}s")
                            delay(1000)
                        }
                        binding.codeButton.setEnabled(true)
                        binding.codeButton.setText(getString(R.string.get_code))
                    }
                }
            }
            // Matched without "is" because this case is compared by equality, not by type.
            LoginError.SendEmailCodeSuccess -> {
                lifecycleScope.launch {
                    runCatching {
                        for (i in 60 downTo 0) {
                            binding.emailCodeButton.setText("${i}s")
                            delay(1000)
                        }
                        binding.emailCodeButton.setEnabled(true)
                        binding.emailCodeButton.setText(getString(R.string.get_code))
                    }
                }
            }

            is LoginError.ResetPwdSuccess -> {
                finish()
            }

            else -> {}
        }
    }

    /**
     * Returns true only when the active tab's fields and the password all pass; with reset true it
     * also dispatches the matching reset action. For example, on the phone tab with a valid number
     * and code "12345", the label shows code_length_error and the result is false.
     */
    fun validateForm(reset: Boolean): Boolean{
        val phone = binding.phoneInput.text.toString().trim()
        val code = binding.codeInput.text.toString().trim()
        val pwd = binding.pwdInput.text.toString().trim()
        val email = binding.emailInput.text.toString().trim()
        val emailCode = binding.emailCodeInput.text.toString().trim()
        when (loginType) {
            LoginMethod.Phone -> {
                // An incomplete form hides the label, so no error appears until all three fields
                // hold text.
                if (phone.isEmpty() || code.isEmpty() || pwd.isEmpty()) {
                    binding.errorPhoneText.visibility = View.INVISIBLE
                    return false
                }
                // The label is shown before the checks below, and each failing check only has to
                // set its text.
                binding.errorPhoneText.visibility = View.VISIBLE
                if (!ContactUtils.isValidPhone(phone)) {
                    binding.errorPhoneText.text = getString(R.string.phone_error)
                    return false
                }
                if (code.length < 6) {
                    binding.errorPhoneText.text = getString(R.string.code_length_error)
                    return false
                }
            }

            LoginMethod.Email -> {
                if (email.isEmpty() || emailCode.isEmpty() || pwd.isEmpty()) {
                    binding.errorPhoneText.visibility = View.INVISIBLE
                    return false
                }
                // The email tab reuses errorPhoneText as its only error label.
                binding.errorPhoneText.visibility = View.VISIBLE
                if (!ContactUtils.isValidEmail(email)) {
                    binding.errorPhoneText.text = getString(R.string.email_error)
                    return false
                }
                if (emailCode.length < 6) {
                    binding.errorPhoneText.text = getString(R.string.code_length_error)
                    return false
                }
            }
        }
        // The password rule applies to both tabs and runs only after the tab's own checks pass;
        // passing it hides the label again.
        if (!StringUtils.isValidPassword(pwd)) {
            binding.errorPhoneText.text = getString(R.string.pwd_regex)
            return false
        } else {
            binding.errorPhoneText.visibility = View.INVISIBLE
        }
        // Only the confirm click passes true; the text watchers and the tab listener only
        // validate.
        if (reset) {
            when (loginType) {
                LoginMethod.Phone -> {
                    viewModel.dispatch(
                        LoginAction.ResetPwd(
                            phone, code, pwd
                        )
                    )
                }

                LoginMethod.Email -> {
                    viewModel.dispatch(
                        LoginAction.ResetPwdEmail(
                            email, emailCode, pwd
                        )
                    )
                }
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Calls the imported initBack under the alias setBackButton.
        setBackButton(false)
        setTitleRes(R.string.reset_password)
        initListeners()
        initTab()
    }

    private fun initTab() {
        binding.tabLayout.setTabLayoutConfig {
            setOnTabSelectListener { index, selectList, fromInt, fromUser ->
                val phoneTab = selectList.first() == 0
                loginType = if (phoneTab) {
                    LoginMethod.Phone
                } else {
                    LoginMethod.Email
                }
                binding.phoneLayout.visibility =
                    if (phoneTab) View.VISIBLE else View.GONE
                binding.emailLayout.visibility = if (!phoneTab) View.VISIBLE else View.GONE
                binding.tipsText.setText(
                    if (phoneTab) R.string.reset_password_from_phone
                    else R.string.reset_password_from_email
                )
                // Re-validates because switching tabs changes which inputs count, even when no
                // text was edited.
                binding.confirmButton.setEnabled(validateForm(false))
            }
            setIndicatorColor(resources.getColor(R.color.color_2f5fa8))
        }
    }

}
