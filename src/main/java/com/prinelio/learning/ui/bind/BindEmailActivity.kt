/*
 * Binds an email address after the user enters the address and a verification code. The screen
 * runs in one of two modes, chosen by the "type" extra. start packs type and email into the
 * intent, and onCreate uses them to pick the title and hint and then wires the listeners. Text
 * edits run validate without sending, while the bind button runs it with sending. The code button
 * sends a SendCode event, and the view model's replies come back through render, which runs the
 * button countdown, shows errors under each field, or closes the screen on success.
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
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.AuthEvent
import app.auth.AuthState
import app.common2.ActivityLauncher
import app.common2.ContactUtils
import app.common2.KeyboardHider
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import toast.toast
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActBindEmailBinding
import com.wosika.kale.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class BindEmailActivity : BaseActivity<AuthState, AuthEvent>() {

    /**
     * Lazy so the provider is first asked only after the activity exists; ViewModelProvider(this)
     * hands back the same instance across configuration changes.
     */
    override val viewModel: BindEmailVM by lazy {
        ViewModelProvider(this)[BindEmailVM::class.java]
    }

    private val binding: ActBindEmailBinding by lazy {
        ActBindEmailBinding.inflateView(layoutInflater)
    }

    /**
     * Read lazily from the launching intent; a missing extra falls back to 15, the value onCreate
     * tests to choose the bind title and plain hint.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", 15)
    }

    /**
     * Empty when the extra is absent; only shown, in the hint, when type is not 15.
     */
    private val email: String by lazy {
        intent.getStringExtra("email") ?: ""
    }

    companion object {
        fun start(context: Context, type: Int, email: String) {
            val intent = Intent(context, BindEmailActivity::class.java)
            ActivityLauncher.putExtras(
                intent,
                "type" to type,
                "email" to email
            )
            // A non-activity context such as the application context needs NEW_TASK, otherwise
            // startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setBackButton()
        if (type == 15) {
            setTitleRes(R.string.bind_email)
        } else {
            setTitleRes(R.string.edit_email)
        }
        binding.hintText.text = if (type == 15) {
            getString(R.string.bind_email_hint)
        } else {
            // Non-15 mode appends the current email in a separate colour after the change hint
            // text.
            buildSpannedString {
                append(getString(R.string.change_bind_email_hint))
                color(resources.getColor(R.color.color333333)) {
                    append(email)
                }
            }
        }

        setupListeners()
    }

    /**
     * Checks email then code and updates their error labels; returns false only when a field is
     * empty, so a filled but invalid email or short code still returns true. The Bind event goes
     * out only when withVerify is set and both checks pass, e.g. a valid email with code "123"
     * returns true, shows the length error and sends nothing.
     */
    private fun validate(withVerify: Boolean): Boolean {
        val email = binding.emailInput.text.toString().trim()
        val code = binding.codeInput.text.toString().trim()

        // Stops before the code is read, so the code error label keeps whatever visibility it had.
        if (email.isEmpty()) {
            binding.emailErrorText.visibility = View.INVISIBLE
            return false
        }
        val emailSuccess = ContactUtils.isValidEmail(email)
        if (!emailSuccess) {
            binding.emailErrorText.text = getString(R.string.email_error)
        }
        binding.emailErrorText.visibility = if (emailSuccess) View.INVISIBLE else View.VISIBLE

        if (code.isEmpty()) {
            binding.codeErrorText.visibility = View.INVISIBLE
            return false
        }
        // Only length is tested here: six or more characters passes.
        val codeSuccess = code.length >= 6
        if (!codeSuccess) {
            binding.codeErrorText.text = getString(R.string.code_length_error)
        }
        binding.codeErrorText.visibility = if (codeSuccess) View.INVISIBLE else View.VISIBLE

        if (withVerify) {
            if (emailSuccess && codeSuccess) {
                viewModel.sendEvent(AuthEvent.Bind(email, code))
            }
        }

        return true
    }

    private fun setupListeners() {
        binding.bindButton.setOnClickListener {
            validate(true)
        }

        binding.sendCodeButton.setOnClickListener {
            val email = binding.emailInput.text.toString().trim()
            if (!ContactUtils.isValidEmail(email)) {
                toast(getString(R.string.email_error))
                return@setOnClickListener
            }

            // Stays disabled until render re-enables it on SendCodeError or at the end of the
            // countdown, blocking repeat requests meanwhile.
            binding.sendCodeButton.isEnabled = false
            viewModel.sendEvent(AuthEvent.SendCode(email, type))
        }

        // Monitor input changes
        listOf(binding.emailInput, binding.codeInput).forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // On every edit in either field the bind button's enabled state follows validate's
                // result, with no event sent.
                override fun afterTextChanged(s: Editable?) {
                    val valid = validate(false)
                    binding.bindButton.isEnabled = valid
                }
            })
        }
    }

    /**
     * Each touch first goes through the keyboard helper, then normal dispatch continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardHider.hideKeyboardOnTouch(this, ev, true)
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: AuthState) {
        when (viewState) {
            is AuthState.BindSuccess -> {
                toast(viewState.message)
                finish()
            }

            is AuthState.Idle -> {
                // Each Idle state launches a countdown of 61 steps from 60 to 0, one second apart,
                // then restores the button. It runs in lifecycleScope, so it ends with the
                // activity; runCatching absorbs that cancellation and any other error.
                lifecycleScope.launch {
                    runCatching {
                        for (i in 60 downTo 0) {
                            binding.sendCodeButton.text =
                                buildSpannedString {
                                    append(getString(R.string.left))
                                    color(resources.getColor(R.color.color_3d5cff)) {
                                        append(i.toString())
                                    }
                                    append("s")
                                }
                            delay(1000)
                        }
                        binding.sendCodeButton.isEnabled = true
                        binding.sendCodeButton.text = getString(R.string.get_code)
                    }
                }
            }

            is AuthState.SendCodeError -> {
                // A failed send restores the button at once and shows the message under the email
                // field.
                binding.sendCodeButton.isEnabled = true
                binding.sendCodeButton.text = getString(R.string.get_code)
                binding.emailErrorText.visibility = View.VISIBLE
                binding.emailErrorText.text = viewState.message
            }

            is AuthState.BindError -> {
                // Bind errors appear under the code field; the bind button is left unchanged.
                binding.codeErrorText.visibility = View.VISIBLE
                binding.codeErrorText.text = viewState.message
            }

            else -> {}
        }
    }
}
