/*
 * Models phone flow states: Idle, send-code and bind errors, an account list, and bind success.
 */
package app.auth

import app.mvi.UiState
import com.prinelio.learning.model.AccountListModel

sealed interface PhoneResult : UiState {
    object Idle : PhoneResult
    data class SendCodeError(val msg: String) : PhoneResult
    /**
     * accountList may be null, while phone is always set.
     */
    data class AccountListByPhone(val accountList: AccountListModel?, val phone: String) : PhoneResult
    data class BindError(val msg: String) : PhoneResult
    data class BindSuccess(val msg: String) : PhoneResult
}
