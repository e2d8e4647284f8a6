package app.cropper

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import app.imagepicker.CropImageContract
import app.imagepicker.CropPictureRequest
import app.imagepicker.callerToContext
import kotlinx.coroutines.CompletableDeferred
import java.io.File

/** Takes a photo with the camera app: setting [callback] opens the camera and hands it the photo's Uri (null if cancelled). */
class CropLauncher(caller: ActivityResultCaller) {
    private val context = caller.callerToContext()
    private val launcher = caller.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        callback?.invoke(bitmap?.let { bmp ->
            val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            Uri.fromFile(file)
        })
    }

    var callback: ((Uri?) -> Unit)? = null
        set(value) {
            field = value
            launcher.launch(null)
        }
}

/** Lets the user crop [request]'s picture; the cropped picture's Uri, or null when cancelled. */
suspend fun crop(contract: CropImageContract, request: CropPictureRequest): Uri? {
    val pending = CompletableDeferred<Uri?>()
    contract.pending = pending
    contract.launcher.launch(request)
    return pending.await()
}
