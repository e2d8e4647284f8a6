/*
 * Shows the account and security screen, whose buttons open the password, phone, email and
 * cancellation screens, unbind WeChat, or log out. Account data arrives through render into the
 * data binding. Each click handler reads binding.accountModel and binding.isSetPwd at click time,
 * so its choice depends on the last state rendered. A reload is requested by sending BindCancelled
 * then BindIdle, both from the state layout's refresh action and on every resume after the first.
 */
package com.prinelio.learning.ui.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common2.AppContextHolder
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.data.AppServices
import app.calravex.UserSession
import app.profile.AccountState
import app.profile.BindAction
import toast.ToastUtils
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityAccountSecurityBinding
import com.prinelio.learning.ui.bind.BindEmailActivity
import com.prinelio.learning.ui.bind.BindPhoneActivity
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.profile.cancellation.CancellationActivity
import com.wosika.kale.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountSecurityActivity : BaseActivity<AccountState, BindAction>() {

    override val viewModel by lazy { ViewModelProvider(this)[AccountSecurityVM::class.java] }
    private val binding: ActivityAccountSecurityBinding by lazy {
        ActivityAccountSecurityBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Lets onResume skip the resume that directly follows onCreate.
     */
    private var isFirstResume = true


    /**
     * 设置点击监听器 (individual click assignments)
     */
    private fun bindClickListeners() {
        binding.updatePwdText.setOnClickListener(::onChangePasswordClick)
        binding.phoneBindText.setOnClickListener(::onBindPhoneClick)
        binding.wechatBindText.setOnClickListener(::onUnbindWechatClick)
        binding.emailBindText.setOnClickListener(::onBindEmailClick)
        binding.accountCancellationLayout.setOnClickListener(::onCancellationClick)
        binding.logoutButton.setOnClickListener(::onLogoutClick)
    }

    /**
     * 更改密码按钮点击事件
     */
    private fun onChangePasswordClick(view: View) {
        // Falls back to false until an IsSetPwd state has been rendered.
        UpdatePwdActivity.start(this, binding.isSetPwd ?: false)
    }

    /**
     * 绑定/更改手机号码 按钮点击事件
     */
    private fun onBindPhoneClick(view: View) {
        // 已绑定手机号时为 11，否则为 9
        val bindPhone = if (!binding.accountModel?.mobilePhone.isNullOrBlank()) {
            11
        } else {
            9
        }
        // Passes the stored user model string from preferences, the mode chosen above, false, and
        // the current phone number or an empty string.
        BindPhoneActivity.start(
            this,
            AppServices.PreferenceStore.getString("KEY_USER_MODEL2"),
            bindPhone,
            false,
            binding.accountModel?.mobilePhone ?: ""
        )
    }

    /**
     * 解绑微信按钮点击事件
     */
    private fun onUnbindWechatClick(view: View) {
        // Only an account with WeChat bound gets the confirmation dialog, and the unbind intent is
        // sent only when confirm is tapped.
        if (binding.accountModel?.isBindWechat() == true) {
            YesOrNoDialog(this).apply {
                message = getString(R.string.unbind_hint)
                title = getString(R.string.hint)
                titleVisible = true
                closeVisible = true
                confirmText = "解绑"
                cancelText = "取消"
                confirmCallback = {
                    viewModel.sendIntent(BindAction.BindSuccess)
                    dismiss()
                }
            }.showPopupWindow()
        } else {
            // Without a bound WeChat account, BindFailed is sent straight away and no dialog is
            // shown.
            viewModel.sendIntent(BindAction.BindFailed)
        }
    }

    /**
     * 绑定/更改邮箱地址 按钮点击事件
     */
    private fun onBindEmailClick(view: View) {
        // 已绑定邮箱时为 16，否则为 15
        val bindType = if (binding.accountModel?.isBindEmail() == true) {
            16
        } else {
            15
        }
        BindEmailActivity.start(
            this,
            bindType,
            binding.accountModel?.getEmail() ?: ""
        )
    }

    /**
     * 退出登录按钮点击事件
     */
    private fun onLogoutClick(view: View) {
        YesOrNoDialog(this).apply {
            message = getString(R.string.logout_hint)
            closeVisible = false
            titleVisible = false
            confirmCallback = {
                dismiss()
                AppContextHolder.launch {
                    // The logout request runs as a child coroutine on IO and is not awaited. After
                    // the 100 ms delay, navigation and finish proceed whether or not the request
                    // has returned.
                    launch(Dispatchers.IO) {
                        AppServices.ApiProvider.loginApi.logout()
                    }
                    delay(100)
                    UserSession.navigateAfterLogout(false)
                    finish()
                }
            }
        }.showPopupWindow()
    }

    /**
     * 账户注销按钮点击事件
     */
    private fun onCancellationClick(view: View) {
        CancellationActivity.start(this)
    }

    override fun render(viewState: AccountState) {
        // AccountLoading, AccountEmpty and AccountRefresh each only show a toast and leave the
        // layout in its current state.
        when (viewState) {
            is AccountState.AccountInfo -> {
                // The click handlers read binding.accountModel, so their choices change once this is set.
                binding.accountModel = viewState.accountInfo
                binding.stateLayout.showContent()
            }

            is AccountState.AccountLoading -> ToastUtils.showToast(getString(R.string.wechat_authorization_fail))
            is AccountState.AccountEmpty -> ToastUtils.showToast(getString(R.string.wechat_exist))
            is AccountState.AccountRefresh -> ToastUtils.showToast(getString(R.string.bind_success))
            is AccountState.AccountCleared -> binding.stateLayout.showError()
            is AccountState.IsSetPwd -> binding.isSetPwd = viewState.isSetPwd
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleRes(R.string.account_and_security)

        bindClickListeners()
        binding.loginModeText.text = UserSession.getLoginButtonText(this)
        // The layout starts in its loading state and switches to content only when an AccountInfo
        // state is rendered.
        binding.stateLayout.onRefresh {
            viewModel.sendIntent(BindAction.BindCancelled)
            viewModel.sendIntent(BindAction.BindIdle)
        }.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes, such as coming back from a screen opened here, send the reload pair so
        // that changes made there are shown.
        if (!isFirstResume) {
            viewModel.sendIntent(BindAction.BindCancelled)
            viewModel.sendIntent(BindAction.BindIdle)
        } else {
            isFirstResume = false
        }
    }
}
