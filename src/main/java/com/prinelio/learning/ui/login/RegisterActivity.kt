/*
 * Runs the sign-up screen, where the user registers with either a phone number and code or an
 * email and code. The tab selection sets loginType and shows the matching pair of fields. Every
 * text change and tab switch calls validateAndRegister(false), which sets whether the register
 * button is enabled and shows one shared inline error. A register tap calls
 * validateAndRegister(true), which sends the request to the view model. Each code button is
 * disabled when its request is sent and is enabled again by render after a countdown or an error;
 * render also moves on to another screen after a successful registration or a bind-login result.
 */
package com.prinelio.learning.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityRegisterBinding
import com.prinelio.learning.ui.bind.BindPhoneActivity
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.web.WebActivity
import com.wosika.kale.base.BaseActivity
import app.time.LegalUrls
import app.common2.ContactUtils
import app.common2.KeyboardHider
import app.common2.ActivityLauncher
import app.login.AuthEffect
import app.login.AuthRequest
import app.login.ContactType
import toast.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The AuthEffect type parameter matches what render receives, and AuthRequest matches what
 * viewModel.dispatch takes.
 */
class RegisterActivity : BaseActivity<AuthEffect, AuthRequest>() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later view lookup
     * uses that same tree.
     */
    private val binding: ActivityRegisterBinding by lazy { ActivityRegisterBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives a configuration change;
     * coroutines in lifecycleScope do not.
     */
    override val viewModel: RegisterVM by lazy {
        ViewModelProvider(this)[RegisterVM::class.java]
    }

    // 当前登录类型
    private var loginType = ContactType.Phone

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            ActivityLauncher.putExtras(intent)
            // A context that is not an Activity has no task to join, so the launch needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: AuthEffect) {
        when (viewState) {
            is AuthEffect.CodeSent -> {
                // 60 downTo 0 runs 61 times, showing "60s" through "0s" about a second apart,
                // before the button is enabled again. If lifecycleScope is cancelled, delay
                // throws, runCatching absorbs the exception and the reset lines are skipped.
                lifecycleScope.launch {
                    runCatching {
                        for (second in 60 downTo 0) {
                            binding.register.tvCode.text = "${second}s"
                            delay(1000)
                        }

                        // 倒计时结束后恢复按钮状态
                        binding.register.tvCode.isEnabled = true
                        binding.register.tvCode.text = getString(R.string.get_code)
                    }
                }
            }

            is AuthEffect.SendCodeError -> {
                // Resets the button that onSendPhoneCodeClick disabled, so the user can request a
                // code again at once.
                ToastUtils.show(viewState.msg)

                // 重置按钮状态
                binding.register.tvCode.isEnabled = true
                binding.register.tvCode.text = getString(R.string.get_code)
            }
            AuthEffect.EmailCodeSent -> {
                // Counts down on tvEmailCode only, so the phone and email countdowns run
                // independently.
                lifecycleScope.launch {
                    runCatching {
                        for (second in 60 downTo 0) {
                            binding.register.tvEmailCode.text = "${second}s"
                            delay(1000)
                        }
                        binding.register.tvEmailCode.isEnabled = true
                        binding.register.tvEmailCode.text = getString(R.string.get_code)
                    }
                }
            }

            is AuthEffect.SendEmailCodeError -> {
                ToastUtils.show(viewState.msg)
                binding.register.tvEmailCode.isEnabled = true
                binding.register.tvEmailCode.text = getString(R.string.get_code)
            }

            is AuthEffect.RegisterSuccess -> {
                ToastUtils.show(getString(R.string.register_success))
                // 注册成功，跳转到主页
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing means Back from the main screen does not come back to registration.
                finish()
            }

            is AuthEffect.BindLogin -> {
                // Passes the user JSON from the effect to the phone-binding screen and closes this
                // one.
                BindPhoneActivity.start(this, viewState.userModelJson)
                finish()
            }

            else -> {
            }
        }
    }

    fun initTab() {
        binding.register.tab.setTabLayoutConfig {
            // Index 0 of the selection means phone, and any other index means email. The register
            // button is checked again because a different pair of fields now counts.
            onSelectIndexChange = { _, selectList, _, _ ->
                val isPhone = selectList.first() == 0
                // 更新登录类型
                loginType = if (isPhone) ContactType.Phone else ContactType.Email
                binding.register.rlPhone.visibility = if (isPhone) View.VISIBLE else View.GONE
                binding.register.rlCode.visibility = if (isPhone) View.VISIBLE else View.GONE
                binding.register.rlEmail.visibility = if (isPhone) View.GONE else View.VISIBLE
                binding.register.rlEmailCode.visibility = if (isPhone) View.GONE else View.VISIBLE
                // UI立刻更新后重新校验按钮状态
                binding.register.tvRegister.isEnabled = validateAndRegister(false)
            }
            setIndicatorColor(resources.getColor(R.color.color_2f5fa8))
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The clearFocus calls run only when KeyboardHider reports true. The event is passed to
        // super in every case, so the touch still reaches its view.
        if (KeyboardHider.hideKeyboardOnOutsideTouch(
                this,
                ev,
                binding.register.etPhone,
                binding.register.etCode,
                binding.register.etEmailCode,
                binding.register.etEmail
            )
        ) {
            binding.register.etPhone.clearFocus()
            binding.register.etCode.clearFocus()
            binding.register.etEmailCode.clearFocus()
            binding.register.etEmail.clearFocus()
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTab()
        bindListeners()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun openPrivacyPolicy(view: View) {
        // The title strings are passed as they are, next to the URLs from LegalUrls.
        WebActivity.start(this, LegalUrls.privacyPolicyUrl, "隐私政策")
    }

    private fun openUserAgreement(view: View) {
        WebActivity.start(this, LegalUrls.userPrivacyUrl, "用户协议")
    }

    private fun onRegisterClick(view: View) {
        // The Boolean result is ignored here, because the register tap only needs the dispatch
        // side effect.
        validateAndRegister(true)
    }

    private fun onSendPhoneCodeClick(view: View) {
        val phone = binding.register.etPhone.text.toString().trim()

        // An invalid number shows a toast and returns before the button is disabled, so it stays
        // tappable.
        if (!ContactUtils.isValidPhone(phone)) {
            ToastUtils.show(getString(R.string.phone_error))
            return
        }

        // 设置按钮为禁止状态
        binding.register.tvCode.isEnabled = false

        viewModel.dispatch(AuthRequest.SendCode(phone))
    }

    private fun sendEmailCode(view: View) {
        val email = binding.register.etEmail.text.toString().trim()
        if (!ContactUtils.isValidEmail(email)) {
            ToastUtils.show(getString(R.string.email_error))
            return
        }
        // Same rule as the phone button, applied to tvEmailCode and released by EmailCodeSent or
        // SendEmailCodeError.
        binding.register.tvEmailCode.isEnabled = false
        viewModel.dispatch(AuthRequest.SendEmailCode(email))
    }

    private fun bindListeners() {
        binding.backImage.setOnClickListener { onBackClick(it) }
        binding.register.tvLogin.setOnClickListener { onCloseClick(it) }
        binding.register.tvPrivate.setOnClickListener { openPrivacyPolicy(it) }
        binding.register.tvUserAgreement.setOnClickListener { openUserAgreement(it) }
        binding.register.tvRegister.setOnClickListener { onRegisterClick(it) }
        binding.register.tvCode.setOnClickListener { onSendPhoneCodeClick(it) }
        binding.register.tvEmailCode.setOnClickListener { sendEmailCode(it) }

        // Watches all four fields whatever the tab, so an edit to a hidden field also re-runs
        // validation for the current loginType.
        val inputFields = listOf(
            binding.register.etPhone,
            binding.register.etCode,
            binding.register.etEmailCode,
            binding.register.etEmail
        )

        for (field in inputFields) {
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.register.tvRegister.isEnabled = validateAndRegister(false)
                }
            })
        }
    }

    /**
     * Returns true only when the fields for loginType pass every check; with register true it also
     * dispatches. For example, in phone mode with a valid number and code "12345", the length 5 is
     * below 6, so the error reads code_length_error and false disables the button.
     */
    private fun validateAndRegister(register: Boolean): Boolean {
        val phone = binding.register.etPhone.text.toString().trim()
        val code = binding.register.etCode.text.toString().trim()
        val email = binding.register.etEmail.text.toString().trim()
        val emailCode = binding.register.etEmailCode.text.toString().trim()

        when (loginType) {
            ContactType.Phone -> {
                // A blank field hides the error with INVISIBLE, which keeps its layout space, so
                // an unfilled form shows no error.
                if (phone.isEmpty() || code.isEmpty()) {
                    binding.register.tvErrorPhone.visibility = View.INVISIBLE
                    return false
                }

                // Made visible once before the checks, so each failing check only has to set the
                // text.
                binding.register.tvErrorPhone.visibility = View.VISIBLE

                if (!ContactUtils.isValidPhone(phone)) {
                    binding.register.tvErrorPhone.text = getString(R.string.phone_error)
                    return false
                }

                // Six characters is the minimum length; longer codes pass this check.
                if (code.length < 6) {
                    binding.register.tvErrorPhone.text = getString(R.string.code_length_error)
                    return false
                }
            }

            // Email mode writes its messages into the same tvErrorPhone view that phone mode uses.
            ContactType.Email -> {
                if (email.isEmpty() || emailCode.isEmpty()) {
                    binding.register.tvErrorPhone.visibility = View.INVISIBLE
                    return false
                }

                binding.register.tvErrorPhone.visibility = View.VISIBLE

                if (!ContactUtils.isValidEmail(email)) {
                    binding.register.tvErrorPhone.text = getString(R.string.email_error)
                    return false
                }

                if (emailCode.length < 6) {
                    binding.register.tvErrorPhone.text = getString(R.string.code_length_error)
                    return false
                }
            }
        }

        // Reached only when every check for the current type has passed.
        binding.register.tvErrorPhone.visibility = View.INVISIBLE

        if (register) {
            // An unchecked agreement shows a toast and returns true without dispatching. True
            // still means the fields are valid, so the button stays enabled.
            if (!binding.register.cbAgreement.isChecked) {
                ToastUtils.show(getString(R.string.please_read_and_agree_user_agreement_and_privacy_policy))
                return true
            }

            // Sends the trimmed values that were just validated, using the request type that
            // matches loginType.
            when (loginType) {
                ContactType.Phone -> {
                    viewModel.dispatch(AuthRequest.Register(phone, code))
                }

                ContactType.Email -> {
                    viewModel.dispatch(AuthRequest.EmailRegister(email, emailCode))
                }
            }
        }

        return true
    }
}
