package app.imagepicker

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import java.io.File

/** Picks images from the album or the camera, optionally cropped and compressed, for the screen it is [register]ed with. */
interface ImagePicker {
    fun pickFromAlbum(isCrop: Boolean = false, isCompress: Boolean = true, multiple: Boolean = false, fileCallback: (List<File>) -> Unit)

    fun pickFromCamera(isCrop: Boolean = false, isCompress: Boolean = true, fileCallback: (List<File>) -> Unit)

    /** Asks album or camera in a bottom menu, then picks from the chosen one. */
    fun pickWithDialog(isCrop: Boolean = false, isCompress: Boolean = true, multiple: Boolean = false, fileCallback: (List<File>) -> Unit)

    /** The cropped copy of [uri], or null when cropping is cancelled or not set up. */
    suspend fun resolveUri(uri: Uri): Uri?

    /** Registers the activity-result launchers; call before the caller is started. */
    fun register(caller: ActivityResultCaller)

    suspend fun compressFile(file: File): File
}
