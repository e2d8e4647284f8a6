/*
 * Lists the results the login and bind screen can reach as a sealed UiState, so a when over it can
 * be exhaustive.
 */
package app.auth

import com.prinelio.learning.model.PrivacyModel
import app.mvi.UiState

/**
 * 登录/绑定页的结果。
 */
sealed interface LoginOutcome: UiState {
    data class BindLogin(val userModelJson: String) : LoginOutcome
    object CancelResult : LoginOutcome
    /**
     * The model is nullable, so consumers must handle null.
     */
    data class PrivacyOrAgreement(val privacyModel: PrivacyModel?) : LoginOutcome
    data class SendCodeError(val msg: String): LoginOutcome
    object ClearResult : LoginOutcome
}
