/*
 * Avatar upload actions: Idle carries nothing, UploadImage carries the file to upload.
 */
package app.profile

import app.mvi.UiAction
import java.io.File

sealed class AvatarUploadAction : UiAction {
    object Idle : AvatarUploadAction()

    data class UploadImage(val file: File) : AvatarUploadAction()
}
