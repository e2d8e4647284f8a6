/*
 * Binds a phone number to the account (type 9) or changes the bound number (any other type), then
 * reports the outcome through the view model's results. Typing in either field enables the submit
 * button once both are non-blank. Get-code first checks the number, then disables itself and sends
 * SendCode. Submit checks the fields, then sends AccountListByPhone, and render() either binds at
 * once or asks through a dialog. The Idle result starts the resend countdown, and BindSuccess
 * closes the screen and may notify the Flutter side.
 */
package com.prinelio.learning.ui.bind

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.PhoneIntent
import app.auth.PhoneResult
import app.bridge.FlutterEngineHolder
import app.bridge.NativeToFlutterApi
import app.common2.KeyboardHider
import app.common2.ContactUtils
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityBindPhoneBinding
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.wosika.kale.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils

class BindPhoneActivity : BaseActivity<PhoneResult, PhoneIntent>() {

    companion object Launcher {

        /**
         * @param type 9=绑定手机号，其他=更换手机号
         * @param startMain 绑定成功后通知 Flutter 侧
         * @param phone 原手机号（用于显示）
         */
        fun start(context: Context, userModelJson: String, type: Int = 9, startMain: Boolean = false, phone: String = "") {
            val intent = Intent(context, BindPhoneActivity::class.java)
            ActivityLauncher.putExtras(
                intent,
                "userModelJson" to userModelJson,
                "type" to type,
                "startMain" to startMain,
                "phone" to phone
            )
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val userModelJson by lazy { intent.getStringExtra("userModelJson") ?: "" }
    /**
     * A missing extra defaults to 9, so the screen opens in bind mode.
     */
    private val type by lazy { intent.getIntExtra("type", 9) }
    private val isStartMain by lazy { intent.getBooleanExtra("startMain", false) }
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }

    private val binding by lazy { ActivityBindPhoneBinding.inflate(layoutInflater) }
    override val viewModel: BindPhoneVM by lazy { ViewModelProvider(this)[BindPhoneVM::class.java] }

    /**
     * The keyboard helper sees each touch first, and the event then continues through normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardHider.hideKeyboardOnTouch(this, ev, true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only 9 means bind. In change mode the hint text is followed by the old number, shown in
        // a darker color.
        val isBind = (type == 9)
        setBackButton()
        setTitleRes(if (isBind) R.string.bind_phone else R.string.change_phone)

        val hintText = if (isBind) {
            getString(R.string.bind_phone_hint)
        } else {
            buildSpannedString {
                append(getString(R.string.change_bind_phone_hint))
                color(resources.getColor(R.color.color333333)) {
                    append(phone)
                }
            }
        }
        binding.tvHint.text = hintText

        initViews()
    }

    private fun initViews() {
        binding.tvBind.setOnClickListener {
            validateInput(true)
        }

        binding.tvCode.setOnClickListener {
            val phoneNumber = binding.etPhone.text.toString().trim()
            if (!ContactUtils.isValidPhone(phoneNumber)) {
                ToastUtils.show(getString(R.string.phone_error))
                return@setOnClickListener
            }
            // Stays disabled until SendCodeError arrives or the countdown reaches 0, which blocks
            // repeated code requests.
            binding.tvCode.isEnabled = false
            viewModel.dispatch(PhoneIntent.SendCode(phoneNumber, type))
        }

        val editTexts = listOf(binding.etPhone, binding.etCode)
        editTexts.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Called with false, so the button only reflects whether both trimmed fields
                    // are non-empty. A field holding just spaces counts as empty.
                    binding.tvBind.isEnabled = validateInput(false)
                }
            })
        }
    }

    /**
     * @param isBind true=提交时校验并查询账号列表, false=仅用于更新按钮状态
     * @return 手机号与验证码是否均已填写
     */
    private fun validateInput(isBind: Boolean): Boolean {
        val phoneNumber = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        // Either field empty returns false and leaves the error labels as they were.
        if (phoneNumber.isEmpty() || code.isEmpty()) return false
        if (!isBind) return true

        val isPhoneValid = ContactUtils.isValidPhone(phoneNumber)
        if (!isPhoneValid) binding.tvErrorPhone.text = getString(R.string.phone_error)
        binding.tvErrorPhone.isInvisible = isPhoneValid

        // Any code of 6 or more characters passes, with no upper bound: "12345" shows the length
        // error and "123456" passes.
        val isCodeValid = code.length >= 6
        if (!isCodeValid) binding.tvErrorCode.text = getString(R.string.code_length_error)
        binding.tvErrorCode.isInvisible = isCodeValid

        // The request is sent only when both checks pass. The method still returns true, because
        // its result only says whether both fields were filled.
        if (isPhoneValid && isCodeValid) {
            viewModel.dispatch(PhoneIntent.AccountListByPhone(phoneNumber, code))
        }
        return true
    }

    fun bindPhone(phoneNumber: String, code: String) {
        // In this class, the second argument comes from the account-list result's token (or "" if
        // absent), not from the code field.
        viewModel.dispatch(PhoneIntent.BindPhone(phoneNumber, code, userModelJson))
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: PhoneResult) {
        when (viewState) {
            is PhoneResult.Idle -> {
                countdown()
            }
            is PhoneResult.BindSuccess -> {
                ToastUtils.show(viewState.msg)
                // The screen finishes first. Flutter is told only when startMain was set and an
                // engine is held; otherwise nothing is sent.
                finish()
                if (isStartMain) {
                    FlutterEngineHolder.engine?.let { engine ->
                        NativeToFlutterApi(engine.dartExecutor.binaryMessenger).bindPhoneSuccess { }
                    }
                }
            }
            is PhoneResult.SendCodeError -> {
                // The code button is restored so the user can ask again, and the server message
                // appears under the code field.
                binding.tvCode.isEnabled = true
                binding.tvCode.text = getString(R.string.get_code)
                binding.tvErrorCode.isVisible = true
                binding.tvErrorCode.text = viewState.msg
            }
            is PhoneResult.BindError -> {
                binding.tvErrorCode.isVisible = true
                binding.tvErrorCode.text = viewState.msg
            }
            is PhoneResult.AccountListByPhone -> {
                // Keeps only accounts whose roleName matches one of the two literal role names. A
                // null account list gives null here.
                val datas = viewState.accountList?.userAccountList?.filter {
                    it.roleName == "学生" || it.roleName == "教师"
                }
                val phoneNumber = viewState.phone
                // With no matching accounts the bind is sent directly, with no dialog.
                if (datas.isNullOrEmpty()) {
                    bindPhone(phoneNumber, viewState.accountList?.token ?: "")
                } else {
                    // Under 5 matching accounts (e.g. 4) the dialog shows the first message with
                    // buttons and confirming binds. At 5 or more the second message shows without
                    // buttons, so no bind can follow.
                    val phoneLimit = datas.size < 5
                    val dialog = YesOrNoDialog(this).apply {
                        title = getString(R.string.hint)
                        message = if (phoneLimit) {
                            getString(R.string.bind_phone_limit_hint, ContactUtils.maskPhone(phoneNumber))
                        } else {
                            getString(R.string.bind_phone_limit_hint2, ContactUtils.maskPhone(phoneNumber))
                        }
                        // The close button is hidden, so in the buttonless case the dialog offers
                        // no button to leave it.
                        closeVisible = false
                        buttonsVisible = phoneLimit
                        confirmCallback = {
                            dismiss()
                            if (phoneLimit) {
                                bindPhone(phoneNumber, viewState.accountList?.token ?: "")
                            }
                        }
                    }
                    dialog.showPopupWindow()
                }
            }
            else -> {}
        }
    }

    private fun countdown() {
        lifecycleScope.launch {
            runCatching {
                // Shows 61 values, 60 down to 0, changing about once per second. runCatching
                // catches anything thrown inside, so the coroutine ends quietly.
                for (i in 60 downTo 0) {
                    binding.tvCode.text = buildSpannedString {
                        append(getString(R.string.left))
                        color(resources.getColor(R.color.color_3d5cff)) {
                            append(i.toString())
                        }
                        append("s")
                    }
                    delay(1000L)
                }
                // Reached only when the loop runs to 0, which makes the button usable again.
                binding.tvCode.isEnabled = true
                binding.tvCode.text = getString(R.string.get_code)
            }
        }
    }
}
