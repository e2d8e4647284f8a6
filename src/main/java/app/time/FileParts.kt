package app.time

import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.text.HtmlCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object FileExtensions {
    /** The lower-case extension of [fileName] ("" when it has none). */
    fun getFileExtension(fileName: String?): String =
        fileName?.substringAfterLast('.', "")?.lowercase() ?: ""
}

/** One multipart form part named [name] for each file, typed by its extension. */
fun buildFileParts(name: String, files: List<File>): List<MultipartBody.Part> = files.map {
    MultipartBody.Part.createFormData(name, it.name, it.asRequestBody(app.common2.MimeTypes.getMimeType(it).toMediaTypeOrNull()))
}

object HtmlEntities {
    /** [html] as plain text: entities decoded, tags dropped. */
    fun unescapeHtml(html: String): String = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

object BarcodeBitmaps {
    /** A black-on-white QR code of [content], [width] x [height] pixels, with a quiet zone of [margin] modules. */
    fun createQrCode(content: String, width: Int, height: Int, margin: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to margin))
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
