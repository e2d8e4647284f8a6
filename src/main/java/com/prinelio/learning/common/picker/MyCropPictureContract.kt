/*
 * Builds the intent for the system crop action and turns its result into the URI of the cropped
 * image. createIntent inserts a new MediaStore image row from the request's content values, keeps
 * that row's URI and an application ContentResolver in fields, and points the crop output at that
 * row. parseResult reads the same fields, so it depends on createIntent having run on this
 * instance. When it has not, a successful result falls back to the returned intent's data, and a
 * failed one deletes nothing.
 */
package com.prinelio.learning.common.picker

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper
import app.imagepicker.CropPictureRequest

/**
 * 系统图片裁剪
 */
class MyCropPictureContract : ActivityResultContract<CropPictureRequest, Uri>() {
    /**
     * Set only by createIntent, so it may still be unset when parseResult runs on a new instance
     * after the activity has been recreated.
     */
    private lateinit var outputUri: Uri

    /**
     * Set together with outputUri in createIntent, because parseResult has no Context of its own
     * to delete the row with.
     */
    private var resolver: ContentResolver? = null

    @CallSuper
    override fun createIntent(context: Context, input: CropPictureRequest): Intent {
        val intent = Intent("com.android.camera.action.CROP")
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, input.fetchOutputContentValues()
        )
        resolver = context.applicationContext.contentResolver
        // Throws NullPointerException if the insert returns null, so no crop intent is built
        // without an output row.
        outputUri = uri!!
        intent.setDataAndType(input.fetchInputUri(), "image/*")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        //华为兼容
        if (Build.BRAND.contains("HUAWEI") || Build.MODEL.contains("HUAWEI")) {
            // These two aspect values replace the request's ratio on devices whose brand or model
            // string matches the check above.
            intent.putExtra("aspectX", 9998)
            intent.putExtra("aspectY", 9999)
        } else {
            intent.putExtra("aspectX", input.fetchAspectX())
            intent.putExtra("aspectY", input.fetchAspectY())
        }
        intent.putExtra("outputX", input.fetchOutputX())
        intent.putExtra("outputY", input.fetchOutputY())
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("return-data", false)
        // Lets the crop activity read the input URI on API 24 and above.
        if (SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        // The caller's hook runs last, so it can override any extra set above.
        input.fetchOnCreateIntent()?.invoke(intent)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        return when (resultCode) {
            // Never throws. Callers get either the inserted row, the intent's data, or an empty
            // Uri, and must check for the empty one.
            Activity.RESULT_OK -> if (::outputUri.isInitialized) outputUri else intent?.data ?: Uri.parse("")
            else -> {
                // On cancel or any other code, the row inserted for the output is removed so no
                // empty image entry is left.
                if (::outputUri.isInitialized) resolver?.delete(outputUri, null, null)
                Uri.parse("")
            }
        }
    }
}
