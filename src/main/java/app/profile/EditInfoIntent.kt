/*
 * Defines the actions an edit-info screen can send through the UiAction interface.
 */
package app.profile

import app.mvi.UiAction
import java.io.File

sealed class EditInfoIntent : UiAction {
    data class UploadImage(val imageFile: File, val callback: (String) -> Unit) : EditInfoIntent()
    object Dismiss : EditInfoIntent()
    /**
     * Results come back through callback, and phone alone is optional, defaulting to null.
     */
    data class Confirm(
        val name: String,
        val gender: String,
        val phone: String? = null,
        val email: String,
        val cardNo: String,
        val callback: (String) -> Unit
    ) : EditInfoIntent()
}
