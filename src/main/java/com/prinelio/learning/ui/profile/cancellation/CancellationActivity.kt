/*
 * Runs a two-step account cancellation screen. The confirm button starts enabled while a bundled
 * HTML notice shows in the web view. The first tap swaps the notice for the account and password
 * form and disables the button until a password is typed. A later tap opens a yes/no dialog whose
 * confirm sends a Submit intent with the account and password to CancellationVM. When render
 * receives the Logout state, it hands control to the session's post-logout navigation.
 */
package com.prinelio.learning.ui.profile.cancellation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActCancellationBinding
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.login.ForgotPasswordActivity
import com.wosika.kale.base.BaseActivity
import contract.CancellationIntent
import contract.CancellationState
import app.calravex.UserSession
import app.common2.KeyboardHider
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import app.common2.initBack as setBackButton
import app.common2.setTitleRes

class CancellationActivity : BaseActivity<CancellationState, CancellationIntent>() {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance survives configuration changes.
     */
    private val viewModelLazy: Lazy<CancellationVM> = lazy {
        ViewModelProvider(this)[CancellationVM::class.java]
    }

    override val viewModel: CancellationVM
        get() = viewModelLazy.value

    /**
     * Inflated on first use; onCreate touches it first through setContentView, so the views exist
     * before initView and bindListeners run.
     */
    private val bindingLazy: Lazy<ActCancellationBinding> = lazy {
        ActCancellationBinding.inflate(layoutInflater)
    }

    private val bind: ActCancellationBinding
        get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.account_cancellation)
        initView()
        bindListeners()
    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy so it releases its resources while the
        // activity is still tearing down.
        bind.webView.destroy()
        super.onDestroy()
    }

    private fun initView() {
        bind.webView.loadUrl("file:///android_asset/account_cancellation.html")
        // Prefilled with the current user's name, or left empty when no user is signed in;
        // disabling it means the submitted account is always this value.
        bind.accountInput.setText(UserSession.getCurrentUser()?.userName.orEmpty())
        bind.accountInput.isEnabled = false
        // Enabled at first so the tap that moves past the notice is possible.
        setSubmitEnabled(true)
    }

    private fun bindListeners() {
        bind.forgetPwdText.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            putExtraPairs(intent)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }

        bind.confirmButton.setOnClickListener {
            // Web view visibility marks the step: while the notice is visible, a tap only switches
            // to the form and never opens the dialog.
            if (bind.webView.visibility == View.VISIBLE) {
                bind.inputLayout.visibility = View.VISIBLE
                bind.webView.visibility = View.GONE
                setSubmitEnabled(false)
                // Registered once, because after this branch the web view is gone and later taps
                // reach the dialog instead; typing "a" enables the button, and deleting back to
                // empty disables it again.
                bind.pwdInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        setSubmitEnabled(s.toString().isNotEmpty())
                    }
                })
                return@setOnClickListener
            }

            val dialog = YesOrNoDialog(this)
            dialog.title = getString(R.string.account_cancellation)
            dialog.message = getString(R.string.account_cancellation_tips)
            dialog.cancelText = getString(R.string.think_about_it)
            dialog.confirmText = getString(R.string.cruel_cancellation)
            // Field values are read when confirm is pressed, so edits made while the dialog was
            // open are the ones sent.
            dialog.confirmCallback = {
                viewModel.sendIntent(
                    CancellationIntent.Submit(
                        account = bind.accountInput.text.toString(),
                        password = bind.pwdInput.text.toString()
                    )
                )
                dialog.dismiss()
            }
            dialog.showPopupWindow()
        }
    }

    override fun render(viewState: CancellationState) {
        // Only Logout triggers navigation; any other state leaves the screen unchanged.
        if (viewState == CancellationState.Logout) {
            UserSession.navigateAfterLogout(false)
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        bind.confirmButton.isEnabled = enabled
        // A disabled button is dimmed to 60% opacity as a visual cue.
        bind.confirmButton.alpha = if (enabled) 1f else 0.6f
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Focus is cleared only when the helper reports it hid the keyboard; the event still goes
        // to super so other views get their touches.
        if (KeyboardHider.hideKeyboardOnOutsideTouch(this, ev, bind.pwdInput)) {
            bind.pwdInput.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CancellationActivity::class.java)
            putExtraPairs(intent)
            // A context outside an activity needs a new task to start from
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
