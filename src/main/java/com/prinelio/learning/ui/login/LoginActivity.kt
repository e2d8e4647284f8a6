/*
 * A login screen that supports three modes: password, SMS code and email code. onCreate restores
 * remembered credentials, builds the mode-switch icons, attaches listeners and then calls
 * switchLoginType(Password). createLoginTypeIcons must run before that call, because the mode
 * switch places those icons. Text watchers call the validate methods with performLogin false to
 * enable or disable the login button. The login button calls the same validator with true, which
 * sends an action to the view model, but only when the agreement box is ticked. States that come
 * back through render start the code-button countdowns, show errors, open the binding screens, or
 * save credentials and close on success.
 */
package com.prinelio.learning.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityLoginBinding
import com.prinelio.learning.ui.bind.BindPhoneActivity
import com.prinelio.learning.ui.bind.BindWechatActivity
import com.prinelio.learning.ui.web.WebActivity
import com.wosika.kale.base.BaseActivity
import app.time.LegalUrls
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.login.LoginAction3 as LoginAction
import app.login.LoginMethod2 as LoginMethod
import loginstate.LoginViewState
import app.data.AppServices.PreferenceStore
import app.settings.getSavedPassword
import app.settings.getSavedPhone
import app.settings.isRememberMe
import app.settings.saveLoginCredentials
import toast.ToastUtils
import app.common2.ActivityLauncher
import app.common2.ContactUtils
import app.common2.KeyboardHider

/**
 * Typed on LoginViewState and LoginAction: requests go out through viewModel.dispatch, and each
 * state that comes back is handled in render.
 */
class LoginActivity : BaseActivity<LoginViewState, LoginAction>() {
    /**
     * The provider is keyed to this activity, so the same view model instance survives
     * configuration changes.
     */
    override val viewModel: LoginVM by lazy { ViewModelProvider(this).get(LoginVM::class.java) }

    /**
     * Inflated on first access, which happens in onCreate's setContentView call.
     */
    val binding: ActivityLoginBinding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    fun setupHook() = Unit
    /**
     * The active mode. Mode icons, panel visibility, submitLogin and the credential saving in
     * render all depend on it.
     */
    var loginType = LoginMethod.Password

    /**
     * These three icons are assigned only in createLoginTypeIcons. Reading them before that call
     * throws.
     */
    lateinit var ivLoginPhone: AppCompatImageView
    lateinit var ivLoginEmail: AppCompatImageView
    lateinit var ivLoginPwd: AppCompatImageView

    /**
     * Shows icons for the two modes that are not active. For example, in SmsCode the row holds the
     * password icon and then the email icon. Views are removed first because adding an icon that
     * still has a parent throws IllegalStateException.
     */
    fun refreshLoginTypeViews() {
        binding.llLoginMode.removeAllViews()
        when (loginType) {
            LoginMethod.Password -> {
                binding.llLoginMode.addView(ivLoginPhone)
                binding.llLoginMode.addView(ivLoginEmail)
            }

            LoginMethod.SmsCode -> {
                binding.llLoginMode.addView(ivLoginPwd)
                binding.llLoginMode.addView(ivLoginEmail)
            }

            LoginMethod.EmailCode -> {
                binding.llLoginMode.addView(ivLoginPhone)
                binding.llLoginMode.addView(ivLoginPwd)
            }
        }
    }

    /**
     * The order matters here: the layout is set, saved credentials are restored, icons are built,
     * listeners are attached, and the mode is chosen last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val prefs = PreferenceStore
        val isRememberMeChecked = prefs.isRememberMe()
        binding.usernameLogin.tvRememberMe.isChecked = isRememberMeChecked
        // Saved phone and password are prefilled only when remember-me was stored as true.
        if (isRememberMeChecked) {
            binding.usernameLogin.etName.setText(prefs.getSavedPhone())
            binding.usernameLogin.etPwd.setText(prefs.getSavedPassword())
        }
        // Must precede switchLoginType below, which adds these icons to the layout.
        createLoginTypeIcons()
        bindClickListeners()
        bindPasswordLoginInputs()
        bindPhoneLoginInputs()
        bindEmailLoginInputs()
        setupHook()
        // Cleared on every creation, so each login needs the agreement ticked again.
        binding.cbAgreement.isChecked = false
        switchLoginType(LoginMethod.Password)
    }

    fun requestInitialState() {
        viewModel.dispatch(LoginAction.Reset)
    }

    /**
     * Sets the mode, rebuilds the icon row, shows only the matching input panel and re-evaluates
     * the login button.
     */
    fun switchLoginType(type: LoginMethod) {
        loginType = type
        refreshLoginTypeViews()

        val loginTabs = mapOf(
            LoginMethod.Password to binding.usernameLogin.root,
            LoginMethod.SmsCode to binding.phoneLogin.root,
            LoginMethod.EmailCode to binding.emailLogin.root
        )
        // Inactive panels use GONE rather than INVISIBLE, so they take no layout space.
        loginTabs.forEach { (method, view) ->
            view.visibility = if (method == loginType) View.VISIBLE else View.GONE
        }

        // Called with performLogin false, so switching to a mode whose fields are already filled
        // enables the button without logging in.
        when (loginType) {
            LoginMethod.Password -> binding.tvLogin.isEnabled = validatePasswordLogin(false)
            LoginMethod.SmsCode -> binding.tvLogin.isEnabled = validatePhoneLogin(false)
            LoginMethod.EmailCode -> binding.tvLogin.isEnabled = validateEmailLogin(false)
        }
    }

    private fun bindPasswordLoginInputs() {
        binding.usernameLogin.tvForgetPwd.setOnClickListener { onForgotPasswordClick(this, it) }
        binding.usernameLogin.tvRememberMe.setOnCheckedChangeListener { button, isChecked ->
            onRememberMeCheckedChanged(button, isChecked)
        }
        // One watcher per field. After any edit, the button state is recomputed from both fields.
        for (editText in arrayOf(binding.usernameLogin.etName, binding.usernameLogin.etPwd)) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.tvLogin.isEnabled = validatePasswordLogin(false)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPhoneLoginInputs() {
        // The code button sends an SMS code request after checking the number (see
        // onPhoneLoginClick).
        binding.phoneLogin.tvCode.setOnClickListener { onPhoneLoginClick(this, it) }
        for (editText in arrayOf(binding.phoneLogin.etPhone, binding.phoneLogin.etCode)) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.tvLogin.isEnabled = validatePhoneLogin(false)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun bindEmailLoginInputs() {
        // The code button sends an email code request after checking the address.
        binding.emailLogin.tvCode.setOnClickListener { onEmailLoginClick(this, it) }
        for (editText in arrayOf(binding.emailLogin.etEmail, binding.emailLogin.etCode)) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.tvLogin.isEnabled = validateEmailLogin(false)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onCloseClick(this, it) }
        binding.tvLogin.setOnClickListener { onLoginButtonClick(this, it) }
        binding.tvPrivate.setOnClickListener { onPrivacyPolicyClick(this, it) }
        binding.tvUserAgreement.setOnClickListener { onUserAgreementClick(this, it) }
        binding.tvRegister.setOnClickListener { onRegisterClick(this, it) }
    }

    /**
     * Runs the active mode's validator with performLogin true. Its return value is not used,
     * because the validator itself dispatches or shows a toast.
     */
    private fun submitLogin() {
        when (loginType) {
            LoginMethod.Password -> validatePasswordLogin(true)
            LoginMethod.SmsCode -> validatePhoneLogin(true)
            LoginMethod.EmailCode -> validateEmailLogin(true)
        }
    }

    /**
     * Returns true when both trimmed fields are non-empty, for example phone "138" with password
     * "x". A password of only spaces trims to empty and returns false. With performLogin true and
     * the box unticked, it shows a toast but still returns true.
     */
    fun validatePasswordLogin(performLogin: Boolean): Boolean {
        val phone = binding.usernameLogin.etName.text.toString().trim()
        val password = binding.usernameLogin.etPwd.text.toString().trim()

        if (phone.isNotEmpty() && password.isNotEmpty()) {
            if (performLogin) {
                if (binding.cbAgreement.isChecked) {
                    viewModel.dispatch(LoginAction.PwdLogin(phone, password))
                } else {
                    ToastUtils.show(getString(R.string.please_read_and_agree_user_agreement_and_privacy_policy))
                }
            }
            return true
        }
        return false
    }

    /**
     * Returns true only for a valid email and a non-empty code. An empty email hides the error
     * label. An invalid one shows the label and returns false.
     */
    fun validateEmailLogin(performLogin: Boolean): Boolean {
        val email = binding.emailLogin.etEmail.text.toString().trim()
        val code = binding.emailLogin.etCode.text.toString().trim()

        if (email.isEmpty()) {
            binding.emailLogin.tvErrorPhone.visibility = View.INVISIBLE
            return false
        }

        val isEmailValid = ContactUtils.isValidEmail(email)
        binding.emailLogin.tvErrorPhone.visibility = if (isEmailValid) View.INVISIBLE else View.VISIBLE
        if (isEmailValid && code.isNotEmpty()) {
            if (performLogin) {
                if (binding.cbAgreement.isChecked) {
                    viewModel.dispatch(LoginAction.EmailLogin(email, code))
                } else {
                    ToastUtils.show(getString(R.string.please_read_and_agree_user_agreement_and_privacy_policy))
                }
            }
            return true
        }
        return false
    }

    fun validatePhoneLogin(performLogin: Boolean): Boolean {
        val phone = binding.phoneLogin.etPhone.text.toString().trim()
        val code = binding.phoneLogin.etCode.text.toString().trim()

        // Inputs under 11 characters return false with the error hidden, so a partly typed number
        // such as "1380013" shows no error. Only longer input goes through isValidPhone.
        if (phone.isEmpty() || phone.length < 11) {
            binding.phoneLogin.tvErrorPhone.visibility = View.INVISIBLE
            return false
        }

        // An 11-character number that fails isValidPhone shows the error label and returns false,
        // whatever the code field holds.
        val isPhoneValid = ContactUtils.isValidPhone(phone)
        binding.phoneLogin.tvErrorPhone.visibility = if (isPhoneValid) View.INVISIBLE else View.VISIBLE
        if (isPhoneValid && code.isNotEmpty()) {
            if (performLogin) {
                if (binding.cbAgreement.isChecked) {
                    viewModel.dispatch(LoginAction.PhoneLogin(phone, code))
                } else {
                    ToastUtils.show(getString(R.string.please_read_and_agree_user_agreement_and_privacy_policy))
                }
            }
            return true
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: LoginViewState) {
        when (viewState) {
            is LoginViewState.StartPhoneCountdown -> {
                // Count down 60 seconds on the button before a new code can be requested
                lifecycleScope.launch {
                    runCatching {
                        var remainingSeconds = 60
                        while (remainingSeconds >= 0) {
                            binding.phoneLogin.tvCode.text = "${remainingSeconds}s"
                            remainingSeconds--
                            delay(1000)
                        }
                        binding.phoneLogin.tvCode.isEnabled = true
                        binding.phoneLogin.tvCode.text = getString(R.string.get_code)
                    }
                }
            }

            is LoginViewState.PhoneCodeError -> {
                // A failed send skips the countdown, so the button is re-enabled and its label
                // restored at once.
                ToastUtils.show(viewState.message)
                binding.phoneLogin.tvCode.isEnabled = true
                binding.phoneLogin.tvCode.text = getString(R.string.get_code)
            }

            LoginViewState.StartEmailCountdown -> {
                // Same 61-step countdown as the phone one, but on the email code button.
                lifecycleScope.launch {
                    runCatching {
                        var remainingSeconds = 60
                        while (remainingSeconds >= 0) {
                            binding.emailLogin.tvCode.text = "${remainingSeconds}s"
                            remainingSeconds--
                            delay(1000)
                        }
                        binding.emailLogin.tvCode.isEnabled = true
                        binding.emailLogin.tvCode.text = getString(R.string.get_code)
                    }
                }
            }

            is LoginViewState.EmailCodeError -> {
                // Re-enables the email code button that onEmailLoginClick disabled.
                ToastUtils.show(viewState.message)
                binding.emailLogin.tvCode.isEnabled = true
                binding.emailLogin.tvCode.text = getString(R.string.get_code)
            }

            is LoginViewState.ShowMessage -> ToastUtils.show(viewState.message)
            is LoginViewState.BindWechat -> BindWechatActivity.start(
                this,
                viewState.openId,
                viewState.userModel.avatar ?: "",
                viewState.unionId
            )
            is LoginViewState.BindPhone -> BindPhoneActivity.start(
                this,
                viewState.userModelJson,
                startMain = true
            )
            is LoginViewState.Idle -> Unit
            is LoginViewState.LoginSucceeded -> {
                // Credentials are saved only after a password login. They are saved with the
                // current remember-me state and the untrimmed field texts.
                if (loginType == LoginMethod.Password) {
                    PreferenceStore.saveLoginCredentials(
                        binding.usernameLogin.tvRememberMe.isChecked,
                        binding.usernameLogin.etName.text.toString(),
                        binding.usernameLogin.etPwd.text.toString()
                    )
                }
                // The screen closes after any successful login, whichever mode was used.
                finish()
            }
        }
    }

    /**
     * Each touch first goes to KeyboardHider, then to normal dispatch, whose result is returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardHider.hideKeyboardOnTouch(this, ev, true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds the three mode icons. Each one's click handler calls switchLoginType with its own
     * mode.
     */
    private fun createLoginTypeIcons() {
        ivLoginPhone = AppCompatImageView(this)
        ivLoginPhone.setImageResource(R.drawable.ic_login_phone)
        ivLoginPhone.contentDescription = getString(R.string.phone_login)
        ivLoginPhone.setOnClickListener { onSmsTypeClick(this, it) }

        ivLoginPwd = AppCompatImageView(this)
        ivLoginPwd.setImageResource(R.drawable.ic_login_pwd)
        ivLoginPwd.contentDescription = getString(R.string.account_login)
        ivLoginPwd.setOnClickListener { onPasswordTypeClick(this, it) }

        ivLoginEmail = AppCompatImageView(this)
        ivLoginEmail.setImageResource(R.drawable.ic_login_email)
        ivLoginEmail.contentDescription = getString(R.string.email_login)
        ivLoginEmail.setOnClickListener { onEmailTypeClick(this, it) }
    }

    /**
     * The handlers receive the activity as a parameter, so they reach its binding and view model
     * through it.
     */
    companion object {
        fun onCloseClick(activity: LoginActivity, view: View) = activity.finish()

        /**
         * Logs the click at warning level, then runs the active mode's submit path.
         */
        fun onLoginButtonClick(activity: LoginActivity, view: View) {
            Logger.w("点击登录")
            activity.submitLogin()
        }

        /**
         * Opens ForgotPasswordActivity with the extras that ActivityLauncher.putExtras adds to the
         * intent.
         */
        fun onForgotPasswordClick(activity: LoginActivity, view: View) {
            val intent = Intent(activity, ForgotPasswordActivity::class.java)
            ActivityLauncher.putExtras(intent)
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }

        /**
         * Unticking erases saved credentials at once, saving false with empty phone and password.
         * Ticking saves nothing; credentials are stored only on a successful password login.
         */
        fun onRememberMeCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            if (!isChecked) {
                PreferenceStore.saveLoginCredentials(false, "", "")
            }
        }

        fun onRegisterClick(activity: LoginActivity, view: View) {
            RegisterActivity.start(activity)
        }

        /**
         * An invalid number shows the error label and sends nothing. A valid one disables the
         * button before dispatching SendCode, which blocks repeated sends until
         * StartPhoneCountdown finishes or PhoneCodeError re-enables it.
         */
        fun onPhoneLoginClick(activity: LoginActivity, view: View) {
            val phone = activity.binding.phoneLogin.etPhone.text.toString().trim()
            if (!ContactUtils.isValidPhone(phone)) {
                activity.binding.phoneLogin.tvErrorPhone.visibility = View.VISIBLE
                return
            }
            activity.binding.phoneLogin.tvCode.isEnabled = false
            activity.viewModel.dispatch(LoginAction.SendCode(phone))
        }

        /**
         * Same guard for email: an invalid address shows the error, and a valid one disables the
         * button and dispatches SendEmailCode.
         */
        fun onEmailLoginClick(activity: LoginActivity, view: View) {
            val email = activity.binding.emailLogin.etEmail.text.toString().trim()
            if (!ContactUtils.isValidEmail(email)) {
                activity.binding.emailLogin.tvErrorPhone.visibility = View.VISIBLE
                return
            }
            activity.binding.emailLogin.tvCode.isEnabled = false
            activity.viewModel.dispatch(LoginAction.SendEmailCode(email))
        }

        /**
         * Opens the privacy policy URL in WebActivity with a fixed page title.
         */
        fun onPrivacyPolicyClick(activity: LoginActivity, view: View) {
            WebActivity.start(activity, LegalUrls.privacyPolicyUrl, "隐私政策")
        }

        /**
         * Opens the user agreement URL in WebActivity with a fixed page title.
         */
        fun onUserAgreementClick(activity: LoginActivity, view: View) {
            WebActivity.start(activity, LegalUrls.userPrivacyUrl, "用户协议")
        }

        /**
         * The mode icons call these handlers to switch modes.
         */
        fun onSmsTypeClick(activity: LoginActivity, view: View) {
            activity.switchLoginType(LoginMethod.SmsCode)
        }

        fun onPasswordTypeClick(activity: LoginActivity, view: View) {
            activity.switchLoginType(LoginMethod.Password)
        }

        fun onEmailTypeClick(activity: LoginActivity, view: View) {
            activity.switchLoginType(LoginMethod.EmailCode)
        }
    }
}
