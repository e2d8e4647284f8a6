package app.imagepicker

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import com.prinelio.learning.common.picker.MyCropPictureContract
import kotlinx.coroutines.CompletableDeferred

/** A crop of [realUri] by the system crop screen: square, 600 px, saved as a new JPEG in the gallery. */
class CropPictureRequest(val realUri: Uri, private val onCreateIntent: ((Intent) -> Unit)? = null) {
    fun fetchInputUri() = realUri
    fun fetchAspectX() = 1
    fun fetchAspectY() = 1
    fun fetchOutputX() = 600
    fun fetchOutputY() = 600
    fun fetchOnCreateIntent() = onCreateIntent
    fun fetchOutputContentValues() = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "crop_${System.currentTimeMillis()}.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    }
}

/** The crop screen's launcher, registered on [caller]; app.cropper.crop runs it. */
class CropImageContract(caller: ActivityResultCaller) {
    internal var pending: CompletableDeferred<Uri?>? = null
    internal val launcher: ActivityResultLauncher<CropPictureRequest> =
        caller.registerForActivityResult(MyCropPictureContract()) { uri -> pending?.complete(uri.takeIf { it.toString().isNotEmpty() }) }
}
