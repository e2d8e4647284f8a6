/*
 * Defines the login screen's states as a sealed set, so a when over them can be exhaustive; only
 * the data-class states carry data.
 */
package loginstate

import com.prinelio.learning.model.xinwei.WechatStatusModel

/** States of the login screen, as LoginActivity renders them. */
sealed interface LoginViewState {
    object Idle : LoginViewState
    object StartPhoneCountdown : LoginViewState
    data class PhoneCodeError(val message: String) : LoginViewState
    object StartEmailCountdown : LoginViewState
    data class EmailCodeError(val message: String) : LoginViewState
    data class ShowMessage(val message: String) : LoginViewState
    data class BindWechat(val openId: String, val userModel: WechatStatusModel, val unionId: String) : LoginViewState
    /**
     * Holds the user model as JSON text, unlike BindWechat's model object.
     */
    data class BindPhone(val userModelJson: String) : LoginViewState
    object LoginSucceeded : LoginViewState
}
