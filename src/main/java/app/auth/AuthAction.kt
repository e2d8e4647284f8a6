/*
 * Defines every intent the login and bind screen can send, each carrying only the strings it
 * needs.
 */
package app.auth

import app.mvi.UiIntent

/**
 * 登录/绑定页的用户意图。
 */
sealed interface AuthAction: UiIntent {
    /**
     * Phone, SMS, code and state travel together in one intent.
     */
    data class RegisterBindWechat(
        val phone: String, val sms: String, val code: String, val state: String,
    ) : AuthAction
    data class SendCode(val phone: String) : AuthAction
    // 协议 / 隐私
    data class GetPrivacyOrAgreement(val type: String) : AuthAction
}
