/*
 * Resolves a file or content Uri to a display name or to a java.io.File. getFileFromUri chooses by
 * API level. From Android Q it copies the content into the app cache through copyContentToCache.
 * Below Q it asks the content resolver for the DATA path column and falls back to rewriting known
 * document path prefixes. The content resolver and cache directory come from App.instance, except
 * in getDisplayName, which uses its receiver Context.
 */
package app.time

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import com.prinelio.learning.App
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.random.Random

object FileUriUtils {

    @SuppressLint("Range")
    fun Context.getDisplayName(uri: Uri): String? {
        var displayName: String? = null
        // A file Uri names the file in its path, so its last segment is used without a query.
        if (uri.scheme.equals("file")) {// 文件
            displayName = uri.lastPathSegment
        } else {
            var cursor: Cursor? = null
            try {
                cursor = this.contentResolver.query(
                    uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
                    null, null, null
                )
                // A null or empty cursor leaves the name null; finally closes the cursor even if
                // the query or read throws.
                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                    Logger.e("name is $displayName")
                }
            } finally {
                cursor?.close()
            }
        }
        return displayName
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun copyContentToCache(uri: Uri): File? {
        val cacheFile = when {
            // A file Uri is returned as the File at its path without copying; a null path throws
            // from requireNotNull.
            uri.scheme == "file" -> File(requireNotNull(uri.path))
            uri.scheme == "content" -> {
                val contentResolver = App.instance.contentResolver

                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(uri))
                // Concatenates current millis, a random number from 0 to 9998 and the MIME-derived
                // extension; millis 1000, random 42 and application/pdf give 100042.pdf.
                val filename = "" + System.currentTimeMillis() + Random.nextInt(
                    0,
                    9999
                ) + "." + extension

                val inputStream = contentResolver.openInputStream(uri)

                if (inputStream != null) {
                    val cacheDir = App.instance.cacheDir
                    val pathName = cacheDir.absolutePath + "/" + filename
                    val dstFile = File(pathName)

                    // use closes both streams after FileUtils.copy, also when the copy throws.
                    inputStream.use {
                        val outputStream: OutputStream = FileOutputStream(dstFile)
                        outputStream.use {
                            FileUtils.copy(inputStream, outputStream)
                        }
                    }
                    dstFile
                } else {
                    null
                }
            }
            else -> null
        }
        return cacheFile
    }

    fun getFileFromUri(uri: Uri): File? {
        // FileUtils.copy needs API 29, so older devices take the path lookup instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FileUriUtils.copyContentToCache(uri)
        } else {
            getFileFromPath(uri)
        }
    }

    private fun getFileFromPath(uri: Uri): File? {
        var path = ""
        if (uri.path == null) {
            return null
        }
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        val file: File?
        // 图片文档改为查询媒体库
        val queryUri: Uri = if (uri.path!!.contains("/document/image:")) {
            selection = MediaStore.Images.Media._ID + "=?"
            selectionArgs = arrayOf(DocumentsContract.getDocumentId(uri).split(":")[1])
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            uri
        }

        val proj = arrayOf(MediaStore.Images.Media.DATA)

        try {
            val cursor = App.instance.contentResolver
                .query(queryUri, proj, selection, selectionArgs, null)
            if (cursor != null) {
                cursor.use {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        path = cursor.getString(columnIndex)
                    }
                }
            }
        } catch (e: Exception) {
            // getColumnIndexOrThrow throws when the provider lacks the DATA column; the catch logs
            // it and leaves path empty.
            Log.i("GetFileUri Exception:", e.message ?: "")
        }
        // With no path found, raw: documents hold the path directly and primary: maps to shared
        // storage, so /document/primary:Download/a.txt becomes /storage/emulated/0/Download/a.txt;
        // other Uris return null.
        if (path.isEmpty()) {
            if (uri.path!!.contains("/document/raw:")) {
                path = uri.path!!.replace("/document/raw:", "")
            } else if (uri.path!!.contains("/document/primary:")) {
                path = uri.path!!.replace("/document/primary:", "/storage/emulated/0/")
            } else {
                return null
            }
        }

        file = File(path)
        return file
    }
}
