/*
 * States the account screen can show: loaded user info (possibly null), whether a password is set,
 * and refresh, empty, cleared and loading markers.
 */
package app.profile

import app.mvi.UiState
import com.prinelio.learning.model.xinwei.UserModel2

sealed interface AccountState : UiState {
    data class AccountInfo(
        val accountInfo: UserModel2?,
    ) : AccountState

    /**
     * The flag is nullable but defaults to false when omitted.
     */
    data class IsSetPwd(
        val isSetPwd: Boolean? = false,
    ) : AccountState

    object AccountRefresh : AccountState
    object AccountEmpty : AccountState
    object AccountCleared : AccountState
    object AccountLoading : AccountState
}
