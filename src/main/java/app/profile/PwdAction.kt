/*
 * Intent to change the password; the old password may be omitted.
 */
package app.profile

import app.mvi.UiIntent

sealed interface PwdAction : UiIntent {
    data class UpdatePwd(
        val oldPwd: String? = null,
        val newPwd: String,
    ) : PwdAction
}
