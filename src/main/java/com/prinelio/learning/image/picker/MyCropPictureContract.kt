package com.prinelio.learning.image.picker

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper

/**
 * 图片裁剪协议类
 *
 *
 * Returns the URI of the cropped image, or [Uri.EMPTY] if the result was not successful.
 */
class MyCropPictureContract : ActivityResultContract<CropOptions, Uri>() {

    /**
     * 裁剪后图片的uri
     */
    private lateinit var outputUri: Uri

    private var resolver: ContentResolver? = null

    /**
     * 组装需要的intent对象
     * @param context Context -使用活动的上下文。
     * @param input CropOptions
     * @return Intent
     */
    @CallSuper
    override fun createIntent(context: Context, input: CropOptions): Intent {
        return Intent("com.android.camera.action.CROP")
            .apply {
                // The URI is kept on the instance because parseResult returns it. If insert
                // returns null, the !! makes createIntent throw.
                resolver = context.applicationContext.contentResolver
                outputUri =
                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        input.contentValues
                    )!!


                setDataAndType(input.sourceUri, "image/*")
                //put需要的扩展
                putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                //裁剪框的宽高比例大小

                if (Build.BRAND.contains("HUAWEI")) {
                    // If the brand or model contains HUAWEI, these fixed values are sent and
                    // input.aspectX/aspectY are not used.
                    putExtra("aspectX", 9998)
                    putExtra("aspectY", 9999)
                } else if (Build.MODEL.contains("HUAWEI")) {
                    putExtra("aspectX", 9998)
                    putExtra("aspectY", 9999)
                } else {
                    putExtra("aspectX", input.aspectX)
                    putExtra("aspectY", input.aspectY)
                }


                //裁剪后图片的长宽
                putExtra("outputX", input.outputX)
                putExtra("outputY", input.outputY)

                putExtra(
                    "outputFormat",
                    Bitmap.CompressFormat.JPEG
                        .toString()
                )
                //裁剪后是否返回Bitmap
                putExtra("return-data", false)

                // From N onward, this lets the crop activity read the data URI, input.sourceUri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // This runs last, so configure can override any extra set above.
                input.configure?.invoke(this)

            }
    }

    /**
     * 解析返回的结果
     * @param resultCode Int
     * @param intent Intent?
     * @return Uri
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        return when (resultCode) {
            // When the activity was recreated, createIntent did not run on this instance: the
            // result's own data is used then. Any other result code, including cancel, gives
            // Uri.EMPTY.
            Activity.RESULT_OK -> {
                //返回裁剪后图片的路径
                if (::outputUri.isInitialized) outputUri else intent?.data ?: Uri.EMPTY
            }
            else -> {
                if (::outputUri.isInitialized) resolver?.delete(outputUri, null, null)
                Uri.EMPTY
            }
        }
    }
}
