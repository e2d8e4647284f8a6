/*
 * Runs the screen that sets or changes a password: text watchers keep the submit button enabled
 * only while the required fields are filled, and a click validates the inputs and sends an update
 * action to UpdatePwdVM. The boolean extra "isSetPwd" picks the mode for the whole screen. When it
 * is true, the old password is required and sent; otherwise only the new password and its
 * confirmation are used. The view model answers through render with a success flag and a message,
 * which is shown as a toast, and a success closes the screen.
 */
package com.prinelio.learning.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.profile.PwdAction
import app.profile.PwdUpdateResult
import app.time.StringUtils
import toast.ToastUtils
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityUpdatePwdBinding
import com.wosika.kale.base.BaseActivity

class UpdatePwdActivity : BaseActivity<PwdUpdateResult, PwdAction>() {
    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes,
     * so an update already in flight still reaches render after a rotation.
     */
    private val viewModelInstance: UpdatePwdVM by lazy {
        ViewModelProvider(this).get(UpdatePwdVM::class.java)
    }
    private val binding by lazy { ActivityUpdatePwdBinding.inflate(layoutInflater) }

    /**
     * The base class reads this property to dispatch actions and deliver states, so it must keep
     * returning the single lazily created instance.
     */
    override val viewModel: UpdatePwdVM get() = viewModelInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra defaults to false, which selects the mode where the old password is not
        // required.
        val isFirst = intent.getBooleanExtra("isSetPwd", false)
        binding.isSetPwd = isFirst
        // 设置返回按钮和标题文字
        setBackButton()
        // The title follows the stored flag, so it always matches the validation branch that
        // validateAndSubmit takes.
        setTitleRes(if (binding.isSetPwd == true) R.string.update_pwd2 else R.string.set_pwd)

        setupListeners()
    }

    private fun setupListeners() {
        binding.tvSubmit.setOnClickListener {
            validateAndSubmit(true)
        }

        // All three fields are watched even in the mode that hides the old password, so any edit
        // re-runs the emptiness check.
        val editTextList = arrayListOf<EditText>()
        editTextList.add(binding.etOldPwd)
        editTextList.add(binding.etNewPwd)
        editTextList.add(binding.etAgainPwd)
        for (item in editTextList) {
            item.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Passing false runs only the emptiness check, with no toasts and no request.
                    // For example, in change mode with the old field empty, the button stays
                    // disabled.
                    binding.tvSubmit.isEnabled = validateAndSubmit(false)
                }
            })
        }
    }

    override fun render(viewState: PwdUpdateResult) {
        when (viewState) {
            is PwdUpdateResult.UpdatePwd -> {
                val flag = viewState.success
                ToastUtils.showToast(viewState.msg)
                // Only a success closes the screen; after a failure the inputs stay for a retry.
                if (flag) {
                    finish()
                }
            }
        }
    }

    /**
     * Returns whether the required fields are non-empty after trimming. When clicked is true, it
     * also validates the inputs and sends the update.
     */
    private fun validateAndSubmit(clicked: Boolean): Boolean {
        val oldPwdTxt = binding.etOldPwd.text.toString().trim().toString()
        val newPwdTxt = binding.etNewPwd.text.toString().trim().toString()
        val againPwdTxt = binding.etAgainPwd.text.toString().trim().toString()

        if (binding.isSetPwd == true) {
            if (oldPwdTxt.isEmpty() || newPwdTxt.isEmpty() || againPwdTxt.isEmpty()) {
                return false
            }
        } else {
            if (newPwdTxt.isEmpty() || againPwdTxt.isEmpty()) {
                return false
            }
        }
        // Checks run in order and stop at the first failure, so at most one toast appears per
        // click.
        if (clicked) {
            if (binding.isSetPwd == true) { // 修改密码
                if (!StringUtils.isValidPassword(oldPwdTxt)) {
                    val msg = getString(R.string.old_pwd_regex)
                    ToastUtils.showToast(msg)
                } else if (!StringUtils.isValidPassword(newPwdTxt)) {
                    val msg = getString(R.string.new_pwd_regex)
                    ToastUtils.showToast(msg)
                } else if (newPwdTxt != againPwdTxt) {
                    val msg = getString(R.string.inconsistent_new_passwords)
                    ToastUtils.showToast(msg)
                } else {
                    viewModel.sendIntent(PwdAction.UpdatePwd(oldPwd = oldPwdTxt, newPwd = newPwdTxt))
                }
            } else { // 首次设置密码
                if (!StringUtils.isValidPassword(newPwdTxt)) {
                    val msg = getString(R.string.pwd_regex)
                    ToastUtils.showToast(msg)
                } else if (newPwdTxt != againPwdTxt) {
                    val msg = getString(R.string.inconsistent_new_passwords)
                    ToastUtils.showToast(msg)
                } else {
                    viewModel.sendIntent(PwdAction.UpdatePwd(oldPwd = null, newPwd = newPwdTxt))
                }
            }
        }
        // Also returns true when a click validation fails with a toast, so the button stays
        // enabled while the fields are filled.
        return true
    }

    companion object {
        fun start(context: Context, isSetPwd: Boolean) {
            val pairs = listOf<Pair<String, Any?>>("isSetPwd" to isSetPwd)
            val intent = Intent(context, UpdatePwdActivity::class.java)
            ActivityLauncher.putExtras(intent, *pairs.toTypedArray())
            // A context that is not an activity, such as the application context, has no task to
            // join, so Android needs NEW_TASK to start the activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
