/*
 * Runs a sign-up screen that takes a phone number and SMS code and submits them with the code and
 * state extras it was started with. A text watcher on both inputs calls validateAndSubmit in
 * check-only mode, so the register button is enabled only while the inputs pass. Tapping register
 * calls the same check in submit mode, which dispatches RegisterBindWechat once the agreement box
 * is ticked. The get-code button dispatches SendCode and stays disabled until render sees
 * ClearResult or SendCodeError, while CancelResult and BindLogin leave this screen.
 */
package com.prinelio.learning.ui.bind

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.AuthAction
import app.auth.LoginOutcome
import app.common2.ActivityLauncher
import app.common2.ContactUtils
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.time.LegalUrls
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityNewUserBindWechatBinding
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.web.WebActivity
import com.wosika.kale.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils

@SuppressLint("SetTextI18n")
class NewUserBindWechatActivity : BaseActivity<LoginOutcome, AuthAction>() {

    companion object {

        /**
         * Stores code and state as extras, which the lazy fields below read back. NEW_TASK is
         * added for a non-Activity context because Android needs it to start an activity from one.
         */
        fun start(context: Context, code: String, state: String) {
            val intent = Intent(context, NewUserBindWechatActivity::class.java)
            ActivityLauncher.putExtras(intent, "code" to code, "state" to state)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * An invalid phone only shows a toast and returns, so the button stays enabled and no
         * request is sent.
         */
        private fun ActivityNewUserBindWechatBinding.onGetCodeClick(activity: NewUserBindWechatActivity, view: View) {
            val phone = phoneInput.text.toString()
            val phoneTrim = phone.trim()
            if (!ContactUtils.isValidPhone(phoneTrim)) {
                ToastUtils.showToast(activity.getString(R.string.phone_error))
                return
            }
            // The button stays disabled until the ClearResult countdown ends or SendCodeError
            // re-enables it.
            codeText.isEnabled = false
            // Sends the trimmed number, not the raw input text.
            activity.viewModel.dispatch(AuthAction.SendCode(phone = phoneTrim))
        }

        private fun ActivityNewUserBindWechatBinding.onBindClick(activity: NewUserBindWechatActivity, view: View) {
            // Runs the same checks as the watchers, but with submission on. The Boolean result is
            // not used here.
            activity.validateAndSubmit(registerAndLogin = true)
        }

        private fun ActivityNewUserBindWechatBinding.onPrivacyClick(activity: NewUserBindWechatActivity, view: View) {
            WebActivity.start(activity, LegalUrls.privacyPolicyUrl, "隐私政策")
        }

        private fun ActivityNewUserBindWechatBinding.onAgreementClick(activity: NewUserBindWechatActivity, view: View) {
            WebActivity.start(activity, LegalUrls.userPrivacyUrl, "用户协议")
        }
    }

    private val bind by lazy { ActivityNewUserBindWechatBinding.inflate(layoutInflater) }
    override val viewModel: NewUserBindWechatVM by lazy { ViewModelProvider(this)[NewUserBindWechatVM::class.java] }

    /**
     * A missing extra becomes an empty string, so these fields are never null.
     */
    private val code by lazy { intent.getStringExtra("code") ?: "" }
    private val state by lazy { intent.getStringExtra("state") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.new_user)
        setupListeners()
    }

    /**
     * Returns true only when both fields are non-empty, the phone passes isValidPhone and the code
     * has at least 6 characters. For example, a valid phone with code "12345" fails the length
     * check: the error text shows code_length_error and the method returns false. An unticked
     * agreement box shows a toast but still returns true.
     */
    private fun validateAndSubmit(
        registerAndLogin: Boolean,
    ): Boolean {
        val phone = bind.phoneInput.text.toString().trim()
        val code = bind.codeInput.text.toString().trim()
        // An empty field hides the error instead of showing one, so a form that is still being
        // filled shows no message.
        if (phone.isEmpty() || code.isEmpty()) {
            bind.phoneErrorText.visibility = View.INVISIBLE
            return false
        }
        bind.phoneErrorText.visibility = View.VISIBLE
        if (!ContactUtils.isValidPhone(phone)) {
            bind.phoneErrorText.text = getString(R.string.phone_error);
            return false
        }
        if (code.length < 6) {
            bind.phoneErrorText.text = getString(R.string.code_length_error);
            return false
        }
        bind.phoneErrorText.visibility = View.INVISIBLE

        // Only the register click passes true. The watchers pass false, so typing never dispatches
        // a request.
        if (registerAndLogin) {
            if (!bind.agreementCheckBox.isChecked) {
                ToastUtils.showToast(getString(R.string.please_read_and_agree_user_agreement_and_privacy_policy))
            } else {
                // The this@ qualifiers pick the intent fields, because the local code variable
                // shadows the field inside this method.
                viewModel.dispatch(
                    AuthAction.RegisterBindWechat(
                        phone = phone,
                        sms = code,
                        code = this@NewUserBindWechatActivity.code,
                        state = this@NewUserBindWechatActivity.state
                    )
                )
            }
        }
        return true
    }

    private fun setupListeners() {
        bind.codeText.setOnClickListener { bind.onGetCodeClick(this@NewUserBindWechatActivity, it) }
        bind.registerText.setOnClickListener { bind.onBindClick(this@NewUserBindWechatActivity, it) }
        bind.privacyText.setOnClickListener { bind.onPrivacyClick(this@NewUserBindWechatActivity, it) }
        bind.userAgreementText.setOnClickListener { bind.onAgreementClick(this@NewUserBindWechatActivity, it) }

        listOf(bind.phoneInput, bind.codeInput)
            .forEach {
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Runs after every edit of either field, so the button state always
                        // matches the current inputs.
                        bind.registerText.isEnabled = validateAndSubmit(
                            registerAndLogin = false,
                        )
                    }
                })
            }
    }

    override fun render(viewState: LoginOutcome) {
        when (viewState) {
            is LoginOutcome.PrivacyOrAgreement -> {}
            is LoginOutcome.ClearResult -> {
                // Count down 60 seconds on the get-code button before it can be used again
                lifecycleScope.launch {
                    // runCatching also catches the cancellation thrown by delay when
                    // lifecycleScope is cancelled, so the loop stops without an error.
                    runCatching {
                        // Counts from 60 to 0, showing 61 labels one second apart. The button is
                        // enabled again about 61 seconds after ClearResult.
                        for (i in 60 downTo 0) {
                            bind.codeText.text = "${i}s"
                            delay(1000)
                        }
                        bind.codeText.isEnabled = true
                        bind.codeText.text = getString(R.string.get_code)
                    }
                }
            }

            is LoginOutcome.CancelResult -> {
                // Opens MainActivity with no extra pairs, then finish removes this screen from the
                // back stack.
                Intent(this, MainActivity::class.java)
                    .apply { ActivityLauncher.putExtras(this) }
                    .apply { startActivity(this) }
                finish()
            }

            is LoginOutcome.BindLogin -> {
                // Hands the returned user JSON to BindPhoneActivity with startMain set, then
                // closes this screen.
                BindPhoneActivity.start(this, viewState.userModelJson, startMain = true)
                finish()
            }

            is LoginOutcome.SendCodeError -> {
                // Unlike ClearResult, a failed send restores the button at once, with no
                // countdown.
                ToastUtils.showToast(viewState.msg)
                bind.codeText.isEnabled = true
                bind.codeText.text = getString(R.string.get_code)
            }
        }
    }
}
