/*
 * Links a WeChat sign-in to an existing user, who proves ownership by account and password, phone
 * and SMS code, or email and email code. The WeChat code, avatar and state arrive as launch
 * extras. The selected tab sets loginMethod, which decides which input group is shown and which
 * fields validateInput checks. Text watchers call validateInput(false) to enable or disable the
 * bind button, and a click on it calls validateInput(true), which sends a BindRequest to the view
 * model. LoginEvent values delivered to render then navigate away, report send failures or run the
 * resend countdowns.
 */
package com.prinelio.learning.ui.bind

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityBindWechatBinding
import com.prinelio.learning.ui.main.MainActivity
import com.wosika.kale.base.BaseActivity
import app.auth.BindRequest
import app.auth.LoginEvent
import app.auth.LoginMethod
import app.common2.ContactUtils
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils

class BindWechatActivity : BaseActivity<LoginEvent, BindRequest>() {
    
    /**
     * Missing extras become empty strings. code and state are passed unchanged into
     * NewUserBindWechatActivity and into every bind request.
     */
    private val code: String by lazy { intent.getStringExtra("code") ?: "" }
    private val avatar: String by lazy { intent.getStringExtra("avatar") ?: "" }
    private val state: String by lazy { intent.getStringExtra("state") ?: "" }
    /**
     * Inflated on first access, which happens in setContentView during onCreate, so views must not
     * be touched before that.
     */
    private val bind by lazy { ActivityBindWechatBinding.inflate(layoutInflater) }
    override val viewModel: BindWechatVM by lazy { ViewModelProvider(this)[BindWechatVM::class.java] }
    
    companion object {
        fun start(context: Context, code: String, avatar: String, state: String) {
            val intent = Intent(context, BindWechatActivity::class.java).apply {
                ActivityLauncher.putExtras(this, "code" to code, "avatar" to avatar, "state" to state)
                // Starting an activity from a non-Activity context, such as the application
                // context, needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
    
    /**
     * Starts as Account, matching tab index 0. It changes only when the tab listener reports a
     * current tab.
     */
    private var loginMethod: LoginMethod = LoginMethod.Account
    
    @SuppressLint("SetTextI18n")
    override fun render(viewState: LoginEvent) {
        when (viewState) {
            is LoginEvent.CancelLogin -> {
                startActivity(Intent(this, MainActivity::class.java).apply { ActivityLauncher.putExtras(this) })
                finish()
            }

            is LoginEvent.BindLogin -> {
                // The user JSON from the bind result goes to BindPhoneActivity with startMain set
                // to true, and this screen closes.
                BindPhoneActivity.Launcher.start(this, viewState.userModelJson, startMain = true)
                finish()
            }
            
            is LoginEvent.SendEmailCodeError -> {
                ToastUtils.show(viewState.msg)
                // The click handler disabled this button, so a failed send must enable it again
                // before the user can retry.
                bind.tvEmailCode.isEnabled = true
                bind.tvEmailCode.text = getString(R.string.get_code)
            }

            is LoginEvent.SendCodeError -> {
                ToastUtils.show(viewState.msg)
                bind.tvCode.isEnabled = true
                bind.tvCode.text = getString(R.string.get_code)
            }
            
            // Retry drives the email countdown and ClearErrors drives the phone countdown.
            // Counting 60 down to 0 inclusive shows 61 labels about one second apart, and the
            // button stays disabled throughout. If the activity is destroyed, lifecycleScope is
            // cancelled, delay throws, and runCatching absorbs that exception.
            LoginEvent.Retry -> {
                lifecycleScope.launch {
                    runCatching {
                        (60 downTo 0).forEach {
                            bind.tvEmailCode.text = "${it}s"
                            delay(1000)
                        }
                        bind.tvEmailCode.isEnabled = true
                        bind.tvEmailCode.text = getString(R.string.get_code)
                    }
                }
            }
            
            is LoginEvent.ClearErrors -> {
                // Same countdown as above, applied to the SMS code button.
                lifecycleScope.launch {
                    runCatching {
                        (60 downTo 0).forEach {
                            bind.tvCode.text = "${it}s"
                            delay(1000)
                        }
                        bind.tvCode.isEnabled = true
                        bind.tvCode.text = getString(R.string.get_code)
                    }
                }
            }

            else -> {}
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.new_user)
        
        // 加载微信头像
        if (avatar.isNotEmpty()) {
            bind.ivWechatAvatar.let {
                it.load(avatar)
            }
        }
        
        setupViews()
    }
    
    private fun setupViews() {
        bind.tabLayout.observeIndexChange { _, tabIndex, _, isCurrent ->
            if (!isCurrent) return@observeIndexChange
            // Tab 0 maps to account, tab 1 to phone, and any other index to email. Focus moves to
            // the first field of the chosen group.
            loginMethod = when (tabIndex) {
                0 -> {
                    bind.etAccount.requestFocus()
                    LoginMethod.Account
                }

                1 -> {
                    bind.etPhone.requestFocus()
                    LoginMethod.Phone
                }

                else -> {
                    bind.etEmail.requestFocus()
                    LoginMethod.Email
                }
            }
            // 切换输入区域可见性，并刷新绑定按钮状态
            bind.llAccountLogin.isVisible = loginMethod == LoginMethod.Account
            bind.llPhoneLogin.isVisible = loginMethod == LoginMethod.Phone
            bind.llEmailLogin.isVisible = loginMethod == LoginMethod.Email
            // Fields of the new method may already be filled, so the button state is recomputed
            // here. Passing false means no request is sent.
            bind.tvBindAndLogin.isEnabled = validateInput(false)
        }
        
        bind.tvNewUser.setOnClickListener {
            // Only code and state are forwarded; the avatar is not.
            NewUserBindWechatActivity.start(this, code, state)
        }
        
        bind.tvCode.setOnClickListener {
            val phone = bind.etPhone.text.toString().trim()
            // The phone format is checked before the button is disabled, so invalid input leaves
            // the button usable.
            if (!ContactUtils.isValidPhone(phone)) {
                ToastUtils.show(getString(R.string.phone_error)); return@setOnClickListener
            }
            // Stays disabled until a SendCodeError arrives or the countdown finishes.
            bind.tvCode.isEnabled = false
            viewModel.sendIntent(BindRequest.SendCode(phone))
        }
        
        bind.tvEmailCode.setOnClickListener {
            val email = bind.etEmail.text.toString().trim()
            if (!ContactUtils.isValidEmail(email)) {
                ToastUtils.show(getString(R.string.email_error))
                return@setOnClickListener
            }
            bind.tvEmailCode.isEnabled = false
            viewModel.sendIntent(BindRequest.SendEmailCode(email))
        }

        bind.tvBindAndLogin.setOnClickListener {
            // The result is ignored. A request is sent only when every check inside passes.
            validateInput(true)
        }
        
        // 添加输入监听
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                bind.tvBindAndLogin.isEnabled = validateInput(false)
            }
        }
        
        // All six fields share one watcher, so edits in hidden groups also re-evaluate the button,
        // but only the current method's fields decide the result.
        listOf(
            bind.etAccount,
            bind.etPwd,
            bind.etPhone,
            bind.etCode,
            bind.etEmailCode,
            bind.etEmail
        ).forEach { it.addTextChangedListener(watcher) }
    }
    
    /**
     * Returns true only when the current method's fields are non-empty and well-formed. It also
     * updates the phone or email error label, and when bindAndLogin is true it sends the matching
     * bind request.
     */
    private fun validateInput(bindAndLogin: Boolean): Boolean {
        val account = bind.etAccount.text.toString().trim()
        val pwd = bind.etPwd.text.toString().trim()
        val phone = bind.etPhone.text.toString().trim()
        val code = bind.etCode.text.toString().trim()
        val email = bind.etEmail.text.toString().trim()
        val emailCode = bind.etEmailCode.text.toString().trim()
        
        // 验证必填项
        when (loginMethod) {
            // Empty fields return false before the format checks, so the error labels are left as
            // they were.
            LoginMethod.Account -> if (account.isEmpty() || pwd.isEmpty()) return false
            LoginMethod.Phone -> if (phone.isEmpty() || code.isEmpty()) return false
            LoginMethod.Email -> if (email.isEmpty() || emailCode.isEmpty()) return false
        }
        
        // 验证格式
        when (loginMethod) {
            LoginMethod.Account -> {}
            LoginMethod.Phone -> {
                // The label is shown before the checks. On success it is hidden with isInvisible,
                // which keeps its layout space. Example: a valid phone with code "12345" fails the
                // length check, shows code_length_error and returns false.
                bind.tvErrorPhone.isVisible = true
                if (!ContactUtils.isValidPhone(phone)) {
                    bind.tvErrorPhone.text = getString(R.string.phone_error); return false
                }
                // Only a minimum length is enforced: "123456" passes, and so does any longer code.
                if (code.length < 6) {
                    bind.tvErrorPhone.text = getString(R.string.code_length_error); return false
                }
                bind.tvErrorPhone.isInvisible = true
            }

            LoginMethod.Email -> {
                // Same pattern as the phone branch, using the email label and email validator.
                bind.tvErrorEmail.isVisible = true
                if (!ContactUtils.isValidEmail(email)) {
                    bind.tvErrorEmail.text = getString(R.string.email_error); return false
                }
                if (emailCode.length < 6) {
                    bind.tvErrorEmail.text = getString(R.string.code_length_error); return false
                }
                bind.tvErrorEmail.isInvisible = true
            }
        }
        
        // 执行绑定和登录
        if (bindAndLogin) {
            when (loginMethod) {
                // this.code is the WeChat code from the intent. In the phone branch it is distinct
                // from the local SMS code variable, also named code.
                LoginMethod.Account -> viewModel.sendIntent(BindRequest.BindAccount(account, pwd, this.code, state))
                LoginMethod.Phone -> viewModel.sendIntent(BindRequest.BindPhone(phone, code, this.code, state))
                LoginMethod.Email -> viewModel.sendIntent(BindRequest.BindEmail(email, emailCode, this.code, state))
            }
        }
        
        // Reached both for button-state checks and after a bind request has been sent.
        return true
    }
}
