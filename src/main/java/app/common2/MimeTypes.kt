package app.common2

import android.webkit.MimeTypeMap
import java.io.File

object MimeTypes {
    /** The MIME type of [file] by its extension; any type when unknown. */
    fun getMimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
}
