/*
 * Profile intents: save user info that may be null, upload an image file, or send the
 * argument-free Cancel, Reset and Submit commands.
 */
package app.profile

import app.mvi.UiIntent
import com.prinelio.learning.model.xinwei.UserModel2
import java.io.File

sealed interface UserAction: UiIntent {

    data class SaveUserInfo(val userInfo: UserModel2?): UserAction
    data class UploadImg(val file: File): UserAction
    object Cancel: UserAction
    object Reset: UserAction

    object Submit: UserAction
}
