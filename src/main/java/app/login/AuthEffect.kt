/*
 * Sealed set of authentication outcomes typed as UiState, letting an exhaustive when cover code
 * sending, registration, binding and privacy results.
 */
package app.login

import app.mvi.UiState
import com.prinelio.learning.model.PrivacyModel

sealed interface AuthEffect : UiState {
    object CodeSent : AuthEffect
    object EmailCodeSent : AuthEffect
    data class SendCodeError(val msg: String) : AuthEffect
    data class SendEmailCodeError(val msg: String) : AuthEffect
    object RegisterSuccess : AuthEffect
    data class BindLogin(val userModelJson: String) : AuthEffect
    /**
     * Nullable, so handlers must allow for a missing model.
     */
    data class PrivacyOrAgreement(val privacyModel: PrivacyModel?) : AuthEffect
}
