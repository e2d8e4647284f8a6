package app.profile

import app.mvi.UiState
import com.prinelio.learning.model.xinwei.UserModel2

sealed interface AccountAction : UiState {
    data class AccountInfo(
        val accountInfo: UserModel2?,
    ) : AccountAction

    /**
     * Nullable yet defaults to false, so null and false both need handling.
     */
    data class IsSetPwd(
        val isSetPwd: Boolean? = false,
    ) : AccountAction

    object AccountRefresh : AccountAction
    object AccountEmpty : AccountAction
    object AccountCleared : AccountAction
    object AccountLoading : AccountAction
}
